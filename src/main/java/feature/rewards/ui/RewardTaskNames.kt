package feature.rewards.ui

import model.RewardTask

/** The rewards list reads a task's activity under these names: the total and the progress made. */
val RewardTask.totalPoints: Int get() = activityTotal

val RewardTask.earnedPoints: Int get() = activityProgress

/** The task's name, shown under its title. */
val RewardTask.subtitle: String get() = taskName
