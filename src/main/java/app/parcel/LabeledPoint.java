/*
 * An immutable label with x and y offsets that can travel through an Android Parcel. writeToParcel
 * writes label, offsetX and offsetY in that order, and the Parcel constructor reads them back in
 * the same order, so the two must change together.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class LabeledPoint implements Parcelable {

  /**
   * May be null, since writeString and readString carry null through the parcel.
   */
  @Nullable public final String label;
  public final float offsetX;
  public final float offsetY;

  public LabeledPoint(@Nullable String label, float offsetX, float offsetY) {
    this.label = label;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  public static final Creator<LabeledPoint> CREATOR =
      new Creator<LabeledPoint>() {
        @Override
        public LabeledPoint createFromParcel(Parcel in) {
          return new LabeledPoint(in);
        }

        @Override
        public LabeledPoint[] newArray(int size) {
          return new LabeledPoint[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(label);
    dest.writeFloat(offsetX);
    dest.writeFloat(offsetY);
  }

  public LabeledPoint(Parcel in) {
    label = in.readString();
    offsetX = in.readFloat();
    offsetY = in.readFloat();
  }
}
