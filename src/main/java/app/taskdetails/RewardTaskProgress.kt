package app.taskdetails

import model.RewardTask

/** The task details read a task's progress range and description under these names. */
val RewardTask.fromProgress: Int get() = activityProgress

val RewardTask.toProgress: Int get() = activityTotal

val RewardTask.description: String get() = taskName
