package app.attachment

/**
 * Held by ResultHolder for the user network storage, which maps the student verification answer
 * itself (see UserNetworkStorage.getStudentVerification).
 */
class StudentVerificationMapper
