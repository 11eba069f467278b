package bankaccount

/**
 * Local place for the bank accounts connected through open banking; TLNetworkStorage is handed
 * one when the graph builds it.
 */
class BankAccountStorage
