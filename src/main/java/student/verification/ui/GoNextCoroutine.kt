package student.verification.ui

import tech.prirelix.global.domain.entity.plans.StudentEducation

/**
 * Throws before saving if institution or program is null; only those two are trimmed.
 */
suspend fun StudentEducationDetailsViewModel.goNext() {
    val education = StudentEducation(
        university = institution.value!!.trim(),
        major = program.value!!.trim(),
        enrollment = startYear.value.orEmpty(),
        graduation = graduationYear.value.orEmpty(),
    )
    // continueEvent fires only after saveEducation returns; if saving throws, no event is sent.
    useCase.saveEducation(education)
    continueEvent.value = Unit
}

/**
 * The job the education form binding runs on "continue": saves the education and moves on.
 */
class GoNextCoroutine(val viewModel: StudentEducationDetailsViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.goNext()
}
