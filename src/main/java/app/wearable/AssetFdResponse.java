/*
 * Every accessor, and release, forwards straight to the wrapped result. The file descriptor, the
 * input stream and the release step therefore all act on that one DataApi object.
 */
package app.wearable;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataClient;

import java.io.InputStream;

/** Wraps an {@link DataApi.GetFdForAssetResult} as a {@link DataClient.GetFdForAssetResponse}. */
public final class AssetFdResponse extends DataClient.GetFdForAssetResponse implements Releasable {
  public final DataApi.GetFdForAssetResult assetResult;

  @Override
  public final ParcelFileDescriptor getFdForAsset() {
    return assetResult.getFd();
  }

  @Override
  public final InputStream getInputStream() {
    return assetResult.getInputStream();
  }

  @Override
  public final void release() {
    // Callers of this response need not release the wrapped result separately.
    assetResult.release();
  }

  /**
   * The argument is not null-checked, so a null result fails only when a method is first called.
   */
  public AssetFdResponse(DataApi.GetFdForAssetResult assetResult) {
    this.assetResult = assetResult;
  }
}
