package mapper

/**
 * Handed to EducationNetworkStorage, which maps the education subject DTOs itself.
 */
class SubjectMapper
