// Stand-in for the app's own backend (which can't be had): one customer (lead, prospect or customer) in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What the stand-in keeps of one customer; handlers read and change it under the server's lock. */
public final class Customer {

    public final String userId;
    /** The device the customer's passcode is bound to, and the passcode hash as the app sent it. */
    public String installationId;
    public String passcodeHash;
    public String referralId;
    /** Push token per installation, as the app sent it. */
    public final Map<String, String> pushTokens = new HashMap<>();

    public String phoneCountryCode;
    public String shortenPhoneNumber;
    public boolean phoneVerified;
    public String email;
    /** Set once the code sent to the e-mail address was entered. */
    public boolean emailVerified;
    public boolean marketingOptInAgreed;
    public Boolean visaTncAgreed;
    public Boolean appTncAgreed;

    public String primaryNationality;
    public String residenceCountry;
    public String birthCountry;
    public List<String> citizenships = new ArrayList<>();

    public String firstName;
    public String lastName;
    public String dateOfBirth;
    public JsonObject address;
    public JsonObject location;
    public Boolean pep;
    /** The uploaded profile picture as a data address, or null. */
    public String profilePic;
    public List<String> pepInfo = new ArrayList<>();
    public JsonArray taxResidencies = new JsonArray();
    public JsonObject financialDetails;
    public String kycId;
    /** The identity review's reject type ("RETRY": the check must be taken again), or null when it passed. */
    public String kycRejectType;
    public String applicationId;
    public String applicationStatus;
    public boolean profileConfirmed;
    /** The flags of the last profile-data confirmation (false = the customer denied that field). */
    public JsonObject profileConfirmation;
    public boolean appRated;
    public final String createdDate = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).toString();

    /** Onboarding stages in the order reached; the access token carries them. */
    public final Set<String> stages = new LinkedHashSet<>();
    /** Uploaded proof documents by verification type (PIN_VERIFICATION, VISA_VERIFICATION, ...). */
    public final Map<String, List<JsonObject>> documents = new HashMap<>();
    /** The student verification's status (APPROVED, REJECTED, INITIAL, IN_PROGRESS); null until submitted, read as INITIAL. */
    public String studentVerificationStatus;
    /** The university details of the student verification (institution, major, startedAt, endedAt), or null. */
    public JsonObject universityDetails;

    public final List<JsonObject> accounts = new ArrayList<>();
    public final List<JsonObject> cards = new ArrayList<>();
    /** Booked transactions per account id, oldest first. */
    public final Map<String, List<JsonObject>> transactions = new HashMap<>();

    Customer(String userId) {
        this.userId = userId;
    }

    public String phoneNumber() {
        return shortenPhoneNumber == null ? null : phoneCountryCode + shortenPhoneNumber;
    }

    public boolean isClosed() {
        return stages.contains(Stages.CUSTOMER_CLOSED);
    }
}
