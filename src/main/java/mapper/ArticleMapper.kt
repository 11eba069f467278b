package mapper

/**
 * Handed to EducationNetworkStorage, which maps the education article DTOs itself.
 */
class ArticleMapper
