// Stand-in for the app's own backend (which can't be had): the record of a prospect (a user still
// in onboarding) in the app's api/ProspectApi.
package backend;

import com.google.gson.JsonObject;

/** The signed-in prospect's record as the onboarding steps have filled it. */
final class ProspectApiHandler {

    private final BackendState state;

    ProspectApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("GET", "/external/v1/prospect", this::prospect);
    }

    private Object prospect(Call call) {
        Customer c = state.authenticate(call);
        JsonObject profile = new JsonObject();
        profile.addProperty("dateOfBirth", c.dateOfBirth);
        profile.addProperty("firstName", c.firstName);
        profile.addProperty("lastName", c.lastName);
        profile.addProperty("primaryNationality", c.primaryNationality);
        profile.addProperty("profilePic", c.profilePic);
        profile.addProperty("pep", Boolean.TRUE.equals(c.pep));
        JsonObject dto = new JsonObject();
        dto.addProperty("userId", c.userId);
        dto.addProperty("emailAddress", c.email);
        dto.addProperty("phoneNumber", c.phoneCountryCode + c.shortenPhoneNumber);
        dto.addProperty("shortenPhoneNumber", c.shortenPhoneNumber);
        dto.addProperty("phoneNumberCountryCode", c.phoneCountryCode);
        dto.add("prospectProfile", profile);
        dto.add("prospectAddress", c.address);
        return dto;
    }
}
