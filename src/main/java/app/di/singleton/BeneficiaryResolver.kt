package app.di.singleton

/**
 * Holds no state; PaymentNetworkStorage takes it and reads the beneficiary form inside its scope.
 */
class BeneficiaryResolver
