package mapper

/**
 * Handed to EducationNetworkStorage, which maps the education quiz DTOs itself.
 */
class QuizMapper
