package backend;

import static backend.BackendServer.error;
import static backend.BackendServer.route;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/**
 * The backend stand-in's uploads (io/UploadingApi) and the storage bucket they go to (io/AwsApi):
 * reserving an upload hands out the stand-in's own URLs; once the bytes are put, the item's document
 * (spaces/{id}/contents/{itemId}, or the album's albumContents) gets its URLs and stops uploading, as the
 * real backend's write would.
 */
public final class UploadRoutes {
  /** Uploads by item id: the reservation ("spaceId", "spaceItemId", "albumId", "type"); "size" once put. */
  public static final Map<String, JSONObject> uploads = new ConcurrentHashMap<>();

  static void register() {
    route("POST", "/v1/uploads", call -> {
      if (call.user == null) return error(401, "not signed in");
      JSONObject body = call.json();
      uploads.put(body.getString("spaceItemId"), body);
      String base = System.getProperty("design.backend.url");
      return new BackendServer.Reply(200, new JSONObject()
          .put("uploadUrl", base + "bucket/" + body.getString("spaceItemId"))
          .put("destinationUrl", base + "media/" + body.getString("spaceItemId")));
    });
    route("PUT", "/bucket/{itemId}", call -> {
      JSONObject upload = uploads.get(call.params.get("itemId"));
      if (upload == null) return error(404, "no such upload");
      upload.put("size", call.body.length());
      CollectionReference contents = FirebaseFirestore.getInstance().collection("spaces")
          .document(upload.getString("spaceId")).collection("contents");
      DocumentReference item = upload.has("albumId") && !upload.isNull("albumId")
          ? contents.document(upload.getString("albumId")).collection("albumContents").document(upload.getString("spaceItemId"))
          : contents.document(upload.getString("spaceItemId"));
      String url = System.getProperty("design.backend.url") + "media/" + upload.getString("spaceItemId");
      Map<String, Object> fields = new HashMap<>();
      fields.put("assetURL", url);
      fields.put("thumbnailURL", url);
      fields.put("isUploading", false);
      item.update(fields);
      return new BackendServer.Reply(200, "");
    });
  }
}
