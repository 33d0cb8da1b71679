/*
 * Builds an unsent Graph API POST to me/staging_resources that uploads one image. The Uri's scheme
 * decides how the image is wrapped: a file Uri's path is opened as a read-only descriptor, and a
 * content Uri is handed over as is. Either way it goes under the single "file" parameter along
 * with the caller's token and callback. Any other scheme throws FacebookException.
 */
package facebook.upload;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import java.io.File;
import java.io.FileNotFoundException;

import annotations.StaticMethod;
import text.search.StringUtils;

public
final class StagingUploader {
	@StaticMethod
	public
	static final GraphRequest createStagingRequest(final AccessToken token,
											 final Uri picture,
											 final GraphRequest.Callback callback) throws FileNotFoundException {
		// The path is read before the scheme check, so a file Uri whose path is null skips the
		// first branch, fails the content test and ends in the exception.
		String picturePath = picture.getPath();
		if (StringUtils.equalsIgnoreCase("file", picture.getScheme(), true) && picturePath != null) {
			// Opening can throw FileNotFoundException, which the method passes on to its caller;
			// the descriptor then belongs to the request.
			ParcelFileDescriptor descriptor =
					ParcelFileDescriptor.open(new File(picturePath), ParcelFileDescriptor.MODE_READ_ONLY);
			GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor> resource =
					new GraphRequest.ParcelableResourceWithMimeType<>(descriptor);
			Bundle parameters = new Bundle(1);
			parameters.putParcelable("file", resource);
			return new GraphRequest(token, "me/staging_resources", parameters, HttpMethod.POST, callback, 32);
		} else if (StringUtils.equalsIgnoreCase("content", picture.getScheme(), true)) {
			// A content Uri is not opened here; the request receives the Uri itself.
			GraphRequest.ParcelableResourceWithMimeType<Uri> resource =
					new GraphRequest.ParcelableResourceWithMimeType<Uri>(picture);
			Bundle parameters = new Bundle(1);
			parameters.putParcelable("file", resource);
			return new GraphRequest(token, "me/staging_resources", parameters, HttpMethod.POST, callback, 32);
		} else {
			throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
		}
	}
}
