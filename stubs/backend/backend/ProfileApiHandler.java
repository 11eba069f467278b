// Stand-in for the app's own backend (which can't be had): the customer's new profile picture
// (the app's api/AvatarApi, sent by its upload worker).
package backend;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Locale;

/**
 * The picture is kept with the customer as a data address of its content, and the profile that
 * the customer endpoint answers shows it. Only jpeg and png pictures are taken.
 */
final class ProfileApiHandler {

    private final BackendState state;

    ProfileApiHandler(BackendState state) {
        this.state = state;
    }

    void register(Router router) {
        router.on("POST", "/external/v1/customer/upload-avatar", this::uploadAvatar);
    }

    /** Body {fileName, fileContent}: a jpeg or png picture, its content in base64. */
    private Object uploadAvatar(Call call) {
        Customer c = AccountApiHandler.customer(state, call);
        String fileName = call.required("fileName");
        String content = call.required("fileContent");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(content.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest(ApiError.VALIDATION, "fileContent must be base64");
        }
        String type = imageType(fileName, bytes);
        if (type == null) {
            throw ApiError.badRequest(ApiError.VALIDATION, "Only jpeg and png pictures can be uploaded");
        }
        c.profilePic = "data:" + type + ";base64," + content.replaceAll("\\s", "");
        JsonObject info = new JsonObject();
        info.addProperty("dateOfBirth", c.dateOfBirth);
        info.addProperty("firstName", c.firstName);
        info.addProperty("lastName", c.lastName);
        info.addProperty("pep", Boolean.TRUE.equals(c.pep));
        info.addProperty("primaryNationality", c.primaryNationality);
        info.addProperty("profilePic", c.profilePic);
        return info;
    }

    /** By the name's extension or, for a name without one (the app sends a UUID), the content's signature. */
    private static String imageType(String fileName, byte[] bytes) {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) return "image/jpeg";
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') return "image/png";
        return null;
    }
}
