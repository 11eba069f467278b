package app.di.component2

/** The split-the-bill use case of the users-amount screen is the split bill service. */
typealias SplitBillUseCase = SplitBillService
