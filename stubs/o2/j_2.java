/*
 * Minified library name (a parcelable Play services request), kept because
 * app.driver.MultiTypeHolder.a writes one into a parcel. A compile stand-in: its fields are a
 * Bundle, written as one.
 */
package o2;

import android.os.Bundle;
import android.os.Parcel;

public class j_2 {
    public final Bundle fields;

    public j_2(Bundle fields) {
        this.fields = fields;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(fields);
    }
}
