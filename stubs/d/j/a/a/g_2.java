// Plain stand-in for the image cropper's options, carried to the crop screen as a Parcelable.
package d.j.a.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

public class g_2 implements Parcelable {
    public CropImageView.d_2 f = CropImageView.d_2.ON_TOUCH; // guidelines
    public boolean k; // fixed aspect ratio
    public CropImageView.c_2 c = CropImageView.c_2.RECTANGLE; // crop shape

    public g_2() {
    }

    /** Checks the options. */
    public void a() {
        // Checks only these two; the real options also check sizes, zoom, radius and ratio values.
        if (f == null || c == null) {
            throw new IllegalArgumentException("Cannot set guidelines or crop shape to null");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(f.name());
        out.writeInt(k ? 1 : 0);
        out.writeString(c.name());
    }

    public static final Creator<g_2> CREATOR = new Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel in) {
            g_2 options = new g_2();
            options.f = CropImageView.d_2.valueOf(in.readString());
            options.k = in.readInt() == 1;
            options.c = CropImageView.c_2.valueOf(in.readString());
            return options;
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };
}
