// Stand-in for the app's own backend (which can't be had): the endpoints of the app's api/ProspectOnboardingApi
// (the prospect's onboarding questionnaire, identity check, application and customer creation).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Each step stores what the app sends and adds its onboarding stage; reads answer what was stored. */
final class ProspectOnboardingApiHandler {

    /** Tax id name and pattern per country; countries not listed use DEFAULT_TAX_ID. */
    private static final Map<String, String[]> TAX_IDS = new TreeMap<>(Map.of(
            "GB", new String[]{"National Insurance number", "^[A-Z]{2}[0-9]{6}[A-D]$"},
            "DE", new String[]{"Steuer-IdNr", "^[0-9]{11}$"},
            "FR", new String[]{"Numéro fiscal", "^[0-3][0-9]{12}$"},
            "LT", new String[]{"Asmens kodas", "^[0-9]{11}$"},
            "ES", new String[]{"NIF", "^[0-9]{8}[A-Z]$"},
            "IT", new String[]{"Codice fiscale", "^[A-Z0-9]{16}$"},
            "US", new String[]{"SSN", "^[0-9]{9}$"}));
    private static final String[] DEFAULT_TAX_ID = {"TIN", "^[A-Z0-9]{5,20}$"};

    private final BackendState state;

    ProspectOnboardingApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/external/v1/onboarding/customer-created", this::createCustomer);
        router.on("POST", "/internal/v1/onboarding/skip-callback/ixrerex", this::skipIdvCallback);
        router.on("GET", "/external/v1/onboarding/get-prospect", this::getProspect);
        router.on("GET", "/external/v1/onboarding/country-of-residence", this::countryOfResidence);
        router.on("GET", "/external/v1/onboarding/profile-data", this::getProfileData);
        router.on("PUT", "/external/v1/onboarding/profile-data", this::updateProfileData);
        router.on("GET", "/external/v1/onboarding/check-customer-created", this::checkCustomerCreated);
        router.on("POST", "/external/v1/onboarding/create-prospect-application", this::createApplication);
        router.on("POST", "/external/v1/onboarding/pep-info", this::submitPepInfo);
        router.on("PUT", "/external/v1/onboarding/pep-update", this::updatePep);
        router.on("GET", "/external/v1/onboarding/sumsub-kyc-status", this::kycStatus);
        router.on("POST", "/external/v1/onboarding/add-address-data", this::addAddress);
        router.on("GET", "/external/v1/onboarding/address-data", this::getAddress);
        router.on("PATCH", "/external/v1/onboarding/put-tax-residencies", this::putTaxResidencies);
        router.on("GET", "/external/v1/onboarding/get-tax-residencies", this::getTaxResidencies);
        router.on("GET", "/external/v1/onboarding/check-upload-doc-needed", this::uploadDocNeeded);
        router.on("POST", "/external/v1/onboarding/register-pending-verification", this::registerVerification);
        router.on("PUT", "/external/v1/onboarding/update-marketing-opt-in", this::updateMarketing);
        router.on("GET", "/external/v1/onboarding/get-financial-detail-answers", this::getFinancialDetails);
        router.on("PUT", "/external/v1/onboarding/add-financial-detail-answers", this::addFinancialDetails);
        router.on("GET", "/external/v1/onboarding/tax-id-config", this::taxIdConfig);
        router.on("GET", "/external/v1/onboarding/profile-data-review", this::profileDataReview);
        router.on("PUT", "/external/v1/onboarding/v2/profile-data-confirm", this::confirmProfileData);
        router.on("POST", "/external/v1/onboarding/geolocation", this::geolocation);
        router.on("GET", "/external/v1/onboarding/pin-verification-finished", this::pinVerificationFinished);
        router.on("POST", "/external/v1/onboarding/complete-tnc", this::completeTnc);
    }

    /** The authenticated customer, who must have registered a passcode (PROSPECT_CREATED). */
    private Customer prospect(Call call) {
        Customer customer = state.authenticate(call);
        if (!customer.stages.contains(Stages.PROSPECT_CREATED)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "Registration is not finished");
        }
        return customer;
    }

    private Object getProspect(Call call) {
        Customer c = prospect(call);
        JsonObject dto = new JsonObject();
        dto.addProperty("userId", c.userId);
        dto.addProperty("leadId", c.userId);
        dto.addProperty("emailAddress", c.email);
        dto.addProperty("phoneNumber", c.phoneNumber());
        dto.addProperty("shortenPhoneNumber", c.shortenPhoneNumber);
        dto.addProperty("phoneNumberCountryCode", c.phoneCountryCode);
        dto.addProperty("marketingOptInAgreed", c.marketingOptInAgreed);
        dto.addProperty("countryOfResidence", c.residenceCountry);
        dto.addProperty("prospectStatus", c.applicationStatus);
        dto.addProperty("kycStatus", c.stages.contains(Stages.PROSPECT_IDV_COMPLETED) ? "COMPLETED"
                : c.stages.contains(Stages.PROSPECT_VERIFICATION_STARTED) ? "STARTED" : null);
        dto.addProperty("convertedToCustomerIndicator", c.stages.contains(Stages.CUSTOMER_CREATED));
        return dto;
    }

    private Object countryOfResidence(Call call) {
        Customer c = prospect(call);
        if (c.residenceCountry == null) throw ApiError.notFound("Country of residence");
        return new JsonPrimitive(c.residenceCountry);
    }

    private Object getProfileData(Call call) {
        Customer c = prospect(call);
        JsonObject dto = new JsonObject();
        dto.addProperty("citizen", c.primaryNationality);
        dto.add("dateMovedToResidentialAddress", c.address == null ? null : c.address.get("dateMovedToResidentialAddress"));
        dto.addProperty("dateOfBirth", c.dateOfBirth);
        dto.addProperty("firstName", c.firstName);
        dto.addProperty("lastName", c.lastName);
        dto.addProperty("residency", c.residenceCountry);
        dto.addProperty("pep", c.pep);
        dto.add("pepInfo", strings(c.pepInfo));
        return dto;
    }

    private Object updateProfileData(Call call) {
        Customer c = prospect(call);
        c.firstName = call.required("firstName").trim();
        c.lastName = call.required("lastName").trim();
        c.stages.add(Stages.PROSPECT_NAME_CREATED);
        return null;
    }

    private Object registerVerification(Call call) {
        Customer c = prospect(call);
        c.kycId = call.required("kycId");
        c.stages.add(Stages.PROSPECT_VERIFICATION_STARTED);
        return null;
    }

    /** Stands for the identity provider's callback: the started verification is completed. */
    private Object skipIdvCallback(Call call) {
        Customer c = prospect(call);
        if (!c.stages.contains(Stages.PROSPECT_VERIFICATION_STARTED)) {
            throw ApiError.badRequest(ApiError.VALIDATION, "No verification was started");
        }
        // The verification is marked completed with no document or identity check by the identity
        // provider, which would report its own review outcome.
        c.stages.add(Stages.PROSPECT_IDV_COMPLETED);
        return null;
    }

    private Object kycStatus(Call call) {
        Customer c = prospect(call);
        boolean completed = c.stages.contains(Stages.PROSPECT_IDV_COMPLETED);
        JsonObject dto = new JsonObject();
        dto.addProperty("completed", completed);
        dto.addProperty("reviewAnswer", completed ? (c.kycRejectType == null ? "GREEN" : "RED") : null);
        dto.addProperty("reviewRejectType", c.kycRejectType);
        return dto;
    }

    private Object addAddress(Call call) {
        Customer c = prospect(call);
        JsonObject address = new JsonObject();
        for (String key : new String[]{"country", "city", "postCode", "addressLine1"}) {
            address.addProperty(key, call.required(key).trim());
        }
        address.addProperty("province", call.string("province"));
        address.addProperty("addressLine2", call.string("addressLine2"));
        c.address = address;
        c.stages.add(Stages.PROSPECT_ADDRESS_DETAILS_ADDED);
        return null;
    }

    private Object getAddress(Call call) {
        Customer c = prospect(call);
        if (c.address == null) throw ApiError.notFound("Address");
        return c.address;
    }

    private Object submitPepInfo(Call call) {
        Customer c = prospect(call);
        c.pepInfo.clear();
        JsonElement info = call.json().get("pepInfo");
        if (info != null && info.isJsonArray()) info.getAsJsonArray().forEach(e -> c.pepInfo.add(e.getAsString()));
        c.pep = !c.pepInfo.isEmpty();
        return null;
    }

    private Object updatePep(Call call) {
        Customer c = prospect(call);
        Boolean pep = call.bool("pep");
        if (pep == null) throw ApiError.badRequest(ApiError.VALIDATION, "pep is required");
        c.pep = pep;
        if (!pep) c.pepInfo.clear();
        return null;
    }

    /** Stores the tax residencies; a given tax id must match its country's pattern. */
    private Object putTaxResidencies(Call call) {
        Customer c = prospect(call);
        if (!call.body().isJsonArray()) throw ApiError.badRequest(ApiError.VALIDATION, "A list is required");
        JsonArray stored = new JsonArray();
        for (JsonElement element : call.body().getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            String country = string(entry, "country");
            String value = string(entry, "value");
            String noTaxReason = string(entry, "noTaxReason");
            String type = string(entry, "type");
            if (country == null) throw ApiError.badRequest(ApiError.VALIDATION, "country is required");
            // "Unable to obtain" carries its explanation in the value; it is kept as the reason.
            if ("UNABLE_TO_OBTAIN".equals(type) && noTaxReason == null) {
                noTaxReason = value;
                value = null;
            }
            // A country that issues none, or where none is required, needs no tax id.
            boolean noTinType = "COUNTRY_DOES_NOT_ISSUE_TIN".equals(type) || "NO_TIN_IS_REQUIRED".equals(type);
            if (value == null && noTaxReason == null && !noTinType) {
                throw ApiError.badRequest(ApiError.VALIDATION, "A tax id or a reason is required for " + country);
            }
            if (value != null && !value.matches(taxId(country)[1])) {
                throw ApiError.badRequest(ApiError.VALIDATION, "The " + taxId(country)[0] + " is not valid");
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("country", country);
            dto.addProperty("type", type);
            dto.addProperty("value", value);
            dto.addProperty("removable", !country.equals(c.residenceCountry));
            dto.addProperty("noTaxReason", noTaxReason);
            stored.add(dto);
        }
        c.taxResidencies = stored;
        c.stages.add(Stages.PROSPECT_PERSONAL_DETAIL_COMPLETED);
        return stored;
    }

    /** The stored residencies; before any is stored, the residence country alone. */
    private Object getTaxResidencies(Call call) {
        Customer c = prospect(call);
        if (c.taxResidencies.size() == 0 && c.residenceCountry != null) {
            JsonArray list = new JsonArray();
            JsonObject dto = new JsonObject();
            dto.addProperty("country", c.residenceCountry);
            dto.add("type", null);
            dto.add("value", null);
            dto.addProperty("removable", false);
            dto.add("noTaxReason", null);
            list.add(dto);
            return list;
        }
        return c.taxResidencies;
    }

    /**
     * A proof of tax id when the residence country's entry has none, a proof of residence when the
     * address is in another country, a visa when the nationality is not a supported country.
     */
    private Object uploadDocNeeded(Call call) {
        Customer c = prospect(call);
        boolean pinDoc = true;
        for (JsonElement e : c.taxResidencies) {
            JsonObject entry = e.getAsJsonObject();
            if (c.residenceCountry != null && c.residenceCountry.equals(string(entry, "country"))
                    && string(entry, "value") != null) pinDoc = false;
        }
        boolean residenceDoc = c.address != null && !string(c.address, "country").equals(c.residenceCountry);
        boolean visaDoc = c.primaryNationality != null && !state.supportedResidenceCountries.contains(c.primaryNationality);
        JsonObject dto = new JsonObject();
        // An uploaded proof of that kind answers the need.
        dto.addProperty("pinDocUploadingNeeded", pinDoc && !c.documents.containsKey("PIN_VERIFICATION"));
        dto.addProperty("residenceDocUploadingNeeded", residenceDoc && !c.documents.containsKey("RESIDENCE_VERIFICATION"));
        dto.addProperty("visaProofDocUploadingNeeded", visaDoc && !c.documents.containsKey("VISA_VERIFICATION"));
        return dto;
    }

    private Object pinVerificationFinished(Call call) {
        Customer c = prospect(call);
        JsonObject dto = new JsonObject();
        dto.addProperty("pinVerificationFinished", c.stages.contains(Stages.PROSPECT_PERSONAL_DETAIL_COMPLETED));
        return dto;
    }

    private Object updateMarketing(Call call) {
        Customer c = prospect(call);
        Boolean agreed = call.bool("marketingOptInAgreed");
        if (agreed == null) throw ApiError.badRequest(ApiError.VALIDATION, "marketingOptInAgreed is required");
        c.marketingOptInAgreed = agreed;
        return null;
    }

    private Object getFinancialDetails(Call call) {
        Customer c = prospect(call);
        return c.financialDetails == null ? new JsonObject() : c.financialDetails;
    }

    /**
     * The app sends each answer of the money questions on its own step (the other fields null or
     * empty): the given ones are kept over the earlier answers. The stage is reached once the
     * occupation, the account purpose and the expected funds are all answered.
     */
    private Object addFinancialDetails(Call call) {
        Customer c = prospect(call);
        JsonObject details = c.financialDetails == null ? new JsonObject() : c.financialDetails.deepCopy();
        int given = 0;
        for (Map.Entry<String, JsonElement> entry : call.json().entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull() || (value.isJsonArray() && value.getAsJsonArray().isEmpty())) continue;
            details.add(entry.getKey(), value.deepCopy());
            given++;
        }
        if (given == 0) throw ApiError.badRequest(ApiError.VALIDATION, "an answer is required");
        c.financialDetails = details;
        boolean occupation = string(details, "occupation") != null || string(details, "employeeStatus") != null;
        if (occupation && string(details, "accountPurpose") != null && string(details, "expectedFunds") != null) {
            c.stages.add(Stages.PROSPECT_FINANCIAL_DETAIL_COMPLETED);
        }
        return null;
    }

    /** One entry per supported country; the customer's residence country is the primary one. */
    private Object taxIdConfig(Call call) {
        Customer c = prospect(call);
        List<String> countries = new ArrayList<>(state.supportedResidenceCountries);
        for (String country : TAX_IDS.keySet()) if (!countries.contains(country)) countries.add(country);
        JsonArray list = new JsonArray();
        for (String country : countries) {
            String[] taxId = taxId(country);
            JsonObject dto = new JsonObject();
            dto.addProperty("taxIdName", taxId[0]);
            dto.addProperty("validationPattern", taxId[1]);
            dto.addProperty("country", country);
            dto.addProperty("taxIdMandatory", country.equals(c.residenceCountry));
            dto.addProperty("primary", country.equals(c.residenceCountry));
            list.add(dto);
        }
        return list;
    }

    private Object profileDataReview(Call call) {
        Customer c = prospect(call);
        JsonObject dto = new JsonObject();
        dto.addProperty("dateOfBirth", c.dateOfBirth);
        dto.addProperty("firstName", c.firstName);
        dto.addProperty("lastName", c.lastName);
        return dto;
    }

    private Object confirmProfileData(Call call) {
        Customer c = prospect(call);
        c.profileConfirmed = Boolean.TRUE.equals(call.bool("firstNameConfirmed"))
                && Boolean.TRUE.equals(call.bool("lastNameConfirmed"))
                && Boolean.TRUE.equals(call.bool("dateOfBirthConfirmed"));
        c.profileConfirmation = call.json().deepCopy();
        return null;
    }

    private Object geolocation(Call call) {
        Customer c = prospect(call);
        c.location = call.json().deepCopy();
        return null;
    }

    private Object completeTnc(Call call) {
        Customer c = prospect(call);
        c.stages.add(Stages.PROSPECT_TNC_COMPLETED);
        return null;
    }

    /** Approves the application when every onboarding step is done; a missing step is named. */
    private Object createApplication(Call call) {
        Customer c = prospect(call);
        String[][] required = {
                {Stages.PROSPECT_NAME_CREATED, "name"},
                {Stages.PROSPECT_IDV_COMPLETED, "identity verification"},
                {Stages.PROSPECT_ADDRESS_DETAILS_ADDED, "address"},
                {Stages.PROSPECT_PERSONAL_DETAIL_COMPLETED, "tax residencies"},
                {Stages.PROSPECT_FINANCIAL_DETAIL_COMPLETED, "financial details"},
                {Stages.PROSPECT_TNC_COMPLETED, "terms and conditions"}};
        for (String[] step : required) {
            if (!c.stages.contains(step[0])) throw ApiError.badRequest(ApiError.VALIDATION, "The " + step[1] + " step is not done");
        }
        if (c.applicationId == null) {
            c.applicationId = state.randomId();
            // The application is approved at once, with no review. This handler never sets a
            // REJECTED status, so checkCustomerCreated reports REJECTED only if that status is set
            // outside this handler.
            c.applicationStatus = "APPROVED";
            c.stages.add(Stages.PROSPECT_APPLICATION_CREATED);
            c.stages.add(Stages.CUSTOMER_APPROVED);
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("id", c.applicationId);
        dto.addProperty("userId", c.userId);
        dto.addProperty("prospect", c.userId);
        dto.addProperty("applicationStatus", c.applicationStatus);
        dto.add("rejectionReason", null);
        return dto;
    }

    private Object checkCustomerCreated(Call call) {
        Customer c = prospect(call);
        String status;
        if (c.applicationStatus == null) status = underage(c) ? "MANUAL_UNDERAGE" : "PROCESSING";
        else if ("REJECTED".equals(c.applicationStatus)) status = "REJECTED";
        else status = "CREATED";
        JsonObject dto = new JsonObject();
        dto.addProperty("status", status);
        return dto;
    }

    /** An applicant under 18 by the date of birth the identity check read is held for a manual look. */
    private static boolean underage(Customer c) {
        return c.dateOfBirth != null && java.time.LocalDate.parse(c.dateOfBirth).plusYears(18).isAfter(java.time.LocalDate.now());
    }

    /** Turns the approved prospect into a customer with a first account, and answers new tokens. */
    private Object createCustomer(Call call) {
        Customer c = prospect(call);
        if (!"APPROVED".equals(c.applicationStatus)) {
            throw ApiError.badRequest(ApiError.NOT_READY_YET, "The application is not approved yet");
        }
        if (c.stages.add(Stages.CUSTOMER_CREATED) && c.accounts.isEmpty()) {
            JsonObject account = AccountApiHandler.openAccount(state, c, "GB".equals(c.residenceCountry) ? "GBP" : "EUR");
            CardsApiHandler.issueCard(state, c, account, "VDesign1", "MEM01");
        }
        return state.issueTokens(c);
    }

    private static String[] taxId(String country) {
        return TAX_IDS.getOrDefault(country, DEFAULT_TAX_ID);
    }

    static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }
}
