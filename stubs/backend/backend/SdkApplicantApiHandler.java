// Stand-in for the identity-check SDK's server (which can't be had): the applicant data the SDK's
// own screens read and save (local/LocalDataSourceDao and app/applicant/form/ApplicantApi in the
// tree): the flow's configuration and texts, the applicant with its required steps, the applicant
// data form (fixed info and metadata), the questionnaire and its answers, the phone confirmation
// (IdentifierConfirmationApiHandler), the identity document's photos, and the review. The SDK
// sends its access token (from KycProviderApi) in X-Access-Token; the applicant is the prospect
// the token was issued for.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each applicant starts with four steps: the applicant data form (standard fields and one field of
 * the client's own), a questionnaire, the phone confirmation and the identity document's photos.
 * Saved values are kept per applicant and answered back; a step counts as in once what it sent is
 * kept, and the review starts only when all are in.
 */
final class SdkApplicantApiHandler {

    static final String QUESTIONNAIRE_ID = "sdk-questionnaire";

    private final BackendState state;
    private final Map<String, JsonObject> infos = new HashMap<>();
    private final Map<String, JsonObject> metadata = new HashMap<>();
    private final Map<String, JsonArray> questionnaires = new HashMap<>();
    private final Map<String, JsonObject> agreements = new HashMap<>();
    private final Map<String, String> reviewStatuses = new HashMap<>();
    /** The photos of the identity document per applicant: image id, document type and side. */
    private final Map<String, JsonArray> images = new HashMap<>();
    private final Map<String, String> languages = new HashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger nextImageId = new java.util.concurrent.atomic.AtomicInteger(100001);
    private final IdentifierConfirmationApiHandler confirmations;
    /** The applicants whose data form the SDK has sent. */
    private final java.util.Set<String> dataSent = new java.util.HashSet<>();

    SdkApplicantApiHandler(BackendState state, IdentifierConfirmationApiHandler confirmations) {
        this.state = state;
        this.confirmations = confirmations;
    }

    void register(Router router) {
        router.on("GET", "/resources/sdk/config", this::config);
        router.on("GET", "/resources/sdk/strings", this::strings);
        router.on("GET", "/resources/applicants/{applicantId}/one", this::applicant);
        router.on("POST", "/resources/applicants/{applicantId}/agreement", this::agreement);
        router.on("PATCH", "/resources/applicants/{applicantId}/fixedInfo", this::fixedInfo);
        router.on("PATCH", "/resources/applicants", this::patchApplicant);
        router.on("GET", "/resources/questionnaires/{selector}/one", this::questionnaire);
        router.on("GET", "/resources/applicants/{applicantId}/requiredIdDocsStatus", this::requiredDocs);
        router.on("POST", "/resources/applicants/{applicantId}/info/idDoc", this::uploadIdDoc);
        router.on("POST", "/resources/applicants/{applicantId}/review/status/pending", this::review);
        router.on("POST", "/sumsub/sdk/status", this::status);
    }

    /** The review of the token's applicant, as the SDK entry (app.kyc.sdk.SumsubSdk) asks for it. */
    private Object status(Call call) {
        String applicantId = state.identification(call.string("accessToken"), KycProviderApiHandler.KYC_SDK).userId;
        JsonObject dto = new JsonObject();
        dto.addProperty("reviewStatus", reviewStatuses.getOrDefault(applicantId, "init"));
        return dto;
    }

    /** The prospect the SDK token was issued for. */
    private String tokenApplicant(Call call) {
        return state.identification(call.header("X-Access-Token"), KycProviderApiHandler.KYC_SDK).userId;
    }

    /** The applicant of the path, which must be the one of the SDK token (404 otherwise). */
    private String applicantOf(Call call) {
        String applicantId = call.path("applicantId");
        if (!tokenApplicant(call).equals(applicantId)) throw ApiError.notFound("Applicant");
        return applicantId;
    }

    /** The fixed info, first filled from what the app already knows of the prospect. */
    private JsonObject info(String applicantId) {
        return infos.computeIfAbsent(applicantId, id -> {
            JsonObject info = new JsonObject();
            Customer c = state.customer(id);
            if (c != null) {
                info.addProperty("firstName", c.firstName);
                info.addProperty("lastName", c.lastName);
                info.addProperty("dob", c.dateOfBirth);
                info.addProperty("country", c.residenceCountry);
                info.addProperty("nationality", c.primaryNationality);
                info.addProperty("countryOfBirth", c.birthCountry);
            }
            return info;
        });
    }

    private Object config(Call call) {
        String applicantId = tokenApplicant(call);
        JsonObject translations = new JsonObject();
        for (String code : state.supportedResidenceCountries) {
            translations.addProperty("sns_country_" + code, new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
        JsonObject genders = new JsonObject();
        genders.addProperty("M", "Male");
        genders.addProperty("F", "Female");
        JsonObject options = new JsonObject();
        options.add("genders", genders);
        JsonObject dto = new JsonObject();
        dto.addProperty("applicantId", applicantId);
        String flowName = call.query("flowName");
        dto.addProperty("flowName", flowName == null ? "default" : flowName);
        dto.addProperty("flowType", "Applicant");
        dto.add("translations", translations);
        dto.add("options", options);
        return dto;
    }

    /** The SDK's own texts come with the app; the server adds none. */
    private Object strings(Call call) {
        tokenApplicant(call);
        return new JsonObject();
    }

    private static JsonObject docType(String value) {
        JsonObject type = new JsonObject();
        type.addProperty("value", value);
        return type;
    }

    private static JsonObject field(String name, boolean required) {
        JsonObject field = new JsonObject();
        field.addProperty("name", name);
        field.addProperty("required", required);
        return field;
    }

    private Object applicant(Call call) {
        String applicantId = applicantOf(call);
        JsonArray fields = new JsonArray();
        fields.add(field("firstName", true));
        fields.add(field("lastName", true));
        fields.add(field("dob", true));
        fields.add(field("gender", false));
        fields.add(field("country", true));
        fields.add(field("street", false));
        fields.add(field("town", false));
        fields.add(field("postCode", false));
        JsonObject custom = field("occupationDetails", false);
        custom.addProperty("label", "Occupation details");
        JsonArray customFields = new JsonArray();
        customFields.add(custom);

        JsonObject dataSet = new JsonObject();
        dataSet.add("idDocSetType", docType("APPLICANT_DATA"));
        dataSet.add("types", new JsonArray());
        dataSet.add("sides", new JsonArray());
        dataSet.add("fields", fields);
        dataSet.add("customField", customFields);
        JsonObject questionnaireSet = new JsonObject();
        questionnaireSet.add("idDocSetType", docType("QUESTIONNAIRE"));
        questionnaireSet.add("types", new JsonArray());
        questionnaireSet.add("sides", new JsonArray());
        questionnaireSet.addProperty("questionnaireDefId", QUESTIONNAIRE_ID);
        JsonObject phoneSet = new JsonObject();
        phoneSet.add("idDocSetType", docType("PHONE_VERIFICATION"));
        phoneSet.add("types", new JsonArray());
        phoneSet.add("sides", new JsonArray());
        JsonObject identitySet = new JsonObject();
        identitySet.add("idDocSetType", docType("IDENTITY"));
        JsonArray identityTypes = new JsonArray();
        identityTypes.add("PASSPORT");
        identityTypes.add("ID_CARD");
        identitySet.add("types", identityTypes);
        identitySet.add("sides", new JsonArray());
        JsonArray docSets = new JsonArray();
        docSets.add(dataSet);
        docSets.add(questionnaireSet);
        docSets.add(phoneSet);
        docSets.add(identitySet);
        JsonObject required = new JsonObject();
        required.add("docSets", docSets);

        JsonArray meta = new JsonArray();
        for (Map.Entry<String, JsonElement> e : metadata.getOrDefault(applicantId, new JsonObject()).entrySet()) {
            JsonObject kv = new JsonObject();
            kv.addProperty("key", e.getKey());
            kv.add("value", e.getValue());
            meta.add(kv);
        }
        JsonObject review = new JsonObject();
        review.addProperty("status", reviewStatuses.getOrDefault(applicantId, "init"));

        Customer c = state.customer(applicantId);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", applicantId);
        dto.addProperty("createdAt", Instant.now().toString());
        dto.add("requiredIdDocs", required);
        dto.add("review", review);
        dto.add("info", info(applicantId));
        dto.add("metadata", meta);
        dto.add("agreement", agreements.get(applicantId));
        dto.addProperty("email", c == null ? null : c.email);
        dto.addProperty("phone", c == null || c.shortenPhoneNumber == null ? null
                : "+" + c.phoneCountryCode + c.shortenPhoneNumber);
        dto.add("questionnaires", questionnaires.getOrDefault(applicantId, new JsonArray()));
        dto.addProperty("lang", languages.get(applicantId));
        return dto;
    }

    private Object agreement(Call call) {
        String applicantId = applicantOf(call);
        JsonObject agreement = call.json();
        agreement.addProperty("createdAt", Instant.now().toString());
        agreements.put(applicantId, agreement);
        return agreement;
    }

    /** Sets the sent fields; the fields named in unsetFields (comma separated) are removed. */
    private Object fixedInfo(Call call) {
        String applicantId = applicantOf(call);
        JsonObject info = info(applicantId);
        dataSent.add(applicantId);
        for (Map.Entry<String, JsonElement> e : call.json().entrySet()) {
            info.add(e.getKey(), e.getValue());
        }
        String unset = call.query("unsetFields");
        if (unset != null) {
            for (String key : unset.split(",")) info.remove(key.trim());
        }
        return info;
    }

    /**
     * The applicant of the token: a body with questionnaires saves the answers (and answers the
     * questionnaire); otherwise the body's metadata entries are set.
     */
    private Object patchApplicant(Call call) {
        String applicantId = tokenApplicant(call);
        JsonObject body = call.json();
        if (body.has("questionnaires")) {
            questionnaires.put(applicantId, body.getAsJsonArray("questionnaires"));
            return questionnaireDto();
        }
        if (body.has("lang")) {
            languages.put(applicantId, body.get("lang").getAsString());
        }
        JsonObject meta = metadata.computeIfAbsent(applicantId, id -> new JsonObject());
        if (body.has("metadata") && body.get("metadata").isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray("metadata")) {
                JsonObject kv = element.getAsJsonObject();
                meta.add(kv.get("key").getAsString(), kv.get("value"));
            }
        }
        String unset = call.query("unsetFields");
        if (unset != null) {
            for (String key : unset.split(",")) meta.remove(key.trim());
        }
        Customer c = state.customer(applicantId);
        JsonObject item = new JsonObject();
        item.addProperty("id", applicantId);
        item.add("info", info(applicantId));
        item.addProperty("email", c == null ? null : c.email);
        return item;
    }

    /** The selector is "-;id=<questionnaire id>". */
    private Object questionnaire(Call call) {
        tokenApplicant(call);
        String selector = call.path("selector");
        if (!selector.endsWith("id=" + QUESTIONNAIRE_ID)) throw ApiError.notFound("Questionnaire");
        return questionnaireDto();
    }

    private static JsonObject item(String id, String title, String type, boolean required) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.addProperty("type", type);
        item.addProperty("required", required);
        return item;
    }

    private static JsonObject questionnaireDto() {
        JsonArray items = new JsonArray();
        items.add(item("occupation", "Occupation", "text", true));
        items.add(item("employer", "Employer", "text", false));
        items.add(item("sourceOfFunds", "Source of funds", "textArea", true));
        JsonObject section = new JsonObject();
        section.addProperty("id", "occupation");
        section.addProperty("title", "Your occupation");
        section.add("items", items);
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject dto = new JsonObject();
        dto.addProperty("id", QUESTIONNAIRE_ID);
        dto.addProperty("title", "A few questions");
        dto.add("sections", sections);
        return dto;
    }

    /**
     * Every required set of the applicant: a set that is in has its review (or its images), one
     * still to do is empty. The applicant data form is in once the SDK sent it with its required
     * fields set, the questionnaire once answered, the phone once confirmed, the identity document
     * once a photo of it is kept.
     */
    private Object requiredDocs(Call call) {
        return requiredStatus(applicantOf(call));
    }

    private static JsonObject reviewed() {
        JsonObject set = new JsonObject();
        JsonObject review = new JsonObject();
        review.addProperty("reviewAnswer", "GREEN");
        set.add("reviewResult", review);
        return set;
    }

    private JsonObject requiredStatus(String applicantId) {
        JsonObject info = info(applicantId);
        JsonObject dto = new JsonObject();
        dto.add("APPLICANT_DATA", dataSent.contains(applicantId) && info.has("firstName") && info.has("lastName") && info.has("dob")
                ? reviewed() : new JsonObject());
        dto.add("QUESTIONNAIRE", questionnaires.containsKey(applicantId) ? reviewed() : new JsonObject());
        dto.add("PHONE_VERIFICATION", confirmations.confirmed(applicantId, "phone") ? reviewed() : new JsonObject());
        JsonObject identity = new JsonObject();
        JsonArray kept = images.get(applicantId);
        if (kept != null && kept.size() > 0) {
            JsonArray ids = new JsonArray();
            for (JsonElement image : kept) ids.add(Integer.parseInt(image.getAsJsonObject().get("imageId").getAsString()));
            identity.add("imageIds", ids);
            identity.addProperty("idDocType", kept.get(0).getAsJsonObject().get("idDocType").getAsString());
        }
        dto.add("IDENTITY", identity);
        return dto;
    }

    /** Whether every required set is in. */
    private boolean allIn(String applicantId) {
        for (Map.Entry<String, JsonElement> set : requiredStatus(applicantId).entrySet()) {
            if (set.getValue().getAsJsonObject().size() == 0) return false;
        }
        return true;
    }

    /**
     * One photo of the identity document (multipart: the image and its metadata, idDocType and
     * idDocSubType for the side); kept with a new image id, a later photo of the same side replaces it.
     */
    private Object uploadIdDoc(Call call) {
        String applicantId = applicantOf(call);
        String body = call.text();
        int start = body.indexOf("name=\"metadata\"");
        if (start < 0 || body.indexOf("name=\"content\"") < 0) throw ApiError.badRequest(ApiError.VALIDATION, "An image and its metadata are required");
        int open = body.indexOf('{', start);
        JsonObject meta = com.google.gson.JsonParser.parseString(body.substring(open, body.indexOf('}', open) + 1)).getAsJsonObject();
        String type = meta.has("idDocType") && !meta.get("idDocType").isJsonNull() ? meta.get("idDocType").getAsString() : null;
        if (type == null || type.isEmpty()) throw ApiError.badRequest(ApiError.VALIDATION, "idDocType is required");
        String side = meta.has("idDocSubType") && !meta.get("idDocSubType").isJsonNull() ? meta.get("idDocSubType").getAsString() : null;
        JsonArray kept = images.computeIfAbsent(applicantId, id -> new JsonArray());
        for (int i = kept.size() - 1; i >= 0; i--) {
            JsonElement oldSide = kept.get(i).getAsJsonObject().get("idDocSubType");
            if (String.valueOf(side).equals(oldSide == null || oldSide.isJsonNull() ? "null" : oldSide.getAsString())) kept.remove(i);
        }
        JsonObject image = new JsonObject();
        image.addProperty("imageId", String.valueOf(nextImageId.getAndIncrement()));
        image.addProperty("idDocType", type);
        image.addProperty("idDocSubType", side);
        kept.add(image);
        JsonObject dto = image.deepCopy();
        dto.addProperty("country", meta.has("country") && !meta.get("country").isJsonNull() ? meta.get("country").getAsString() : null);
        Customer c = state.customer(applicantId);
        dto.addProperty("firstName", c == null ? null : c.firstName);
        dto.addProperty("lastName", c == null ? null : c.lastName);
        return dto;
    }

    /** The review starts once every step is in (see requiredDocs). */
    private Object review(Call call) {
        String applicantId = applicantOf(call);
        if (!allIn(applicantId)) throw ApiError.badRequest(ApiError.VALIDATION, "Not all documents are in");
        reviewStatuses.put(applicantId, "pending");
        JsonObject dto = new JsonObject();
        dto.addProperty("reviewStatus", "pending");
        dto.addProperty("createDate", Instant.now().toString());
        return dto;
    }
}
