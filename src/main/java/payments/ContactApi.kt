package payments

/**
 * The contacts service the contact network storage is handed beside its service locator; the
 * lookups it makes go through PaymentApi.
 */
interface ContactApi
