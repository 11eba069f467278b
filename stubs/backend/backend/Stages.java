// Stand-in for the app's own backend (which can't be had): the onboarding stage names its tokens carry.
package backend;

/** The stage names the app reads from the access token (app/auth2/AuthRepositoryImpl.observeSession). */
public final class Stages {
    public static final String LEAD_CREATED = "LEAD_CREATED";
    public static final String LEAD_INITIALIZED = "LEAD_INITIALIZED";
    public static final String PROSPECT_CREATED = "PROSPECT_CREATED";
    public static final String PROSPECT_NAME_CREATED = "PROSPECT_NAME_CREATED";
    public static final String PROSPECT_VERIFICATION_STARTED = "PROSPECT_VERIFICATION_STARTED";
    public static final String PROSPECT_IDV_COMPLETED = "PROSPECT_IDV_COMPLETED";
    public static final String PROSPECT_ADDRESS_DETAILS_ADDED = "PROSPECT_ADDRESS_DETAILS_ADDED";
    public static final String PROSPECT_PERSONAL_DETAIL_COMPLETED = "PROSPECT_PERSONAL_DETAIL_COMPLETED";
    public static final String PROSPECT_FINANCIAL_DETAIL_COMPLETED = "PROSPECT_FINANCIAL_DETAIL_COMPLETED";
    public static final String PROSPECT_TNC_COMPLETED = "PROSPECT_TNC_COMPLETED";
    public static final String PROSPECT_APPLICATION_CREATED = "PROSPECT_APPLICATION_CREATED";
    public static final String CUSTOMER_APPROVED = "CUSTOMER_APPROVED";
    public static final String CUSTOMER_REJECTED = "CUSTOMER_REJECTED";
    public static final String CUSTOMER_CREATED = "CUSTOMER_CREATED";
    public static final String CUSTOMER_CLOSED = "CUSTOMER_CLOSED";

    private Stages() {
    }
}
