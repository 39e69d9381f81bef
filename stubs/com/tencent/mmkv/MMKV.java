// Replaces MMKV (com.tencent.mmkv: served, but as Android native code that no JVM here loads): the same calls,
// kept in the platform's SharedPreferences; a Parcelable is stored as its parcel bytes.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public final class MMKV {
    private static final String NAME = "mmkv.default";
    private static MMKV sDefault;
    private final SharedPreferences mPreferences;

    private MMKV(SharedPreferences preferences) {
        this.mPreferences = preferences;
    }

    /**
     * Must run before defaultMMKV(); returns the store's name.
     */
    public static String initialize(Context context) {
        sDefault = new MMKV(context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE));
        return NAME;
    }

    public static MMKV defaultMMKV() {
        if (sDefault == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return sDefault;
    }

    public boolean encode(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return mPreferences.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key) {
        Object value = mPreferences.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : value instanceof Number && ((Number) value).longValue() != 0;
    }

    /**
     * Numbers stored as int or long both read back, a long cut to int as MMKV does.
     */
    public int decodeInt(String key) {
        Object value = mPreferences.getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String decodeString(String key) {
        Object value = mPreferences.getAll().get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * The stored value rebuilt through the class's CREATOR, or null when the key is absent.
     */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String bytes = decodeString(key);
        if (bytes == null) {
            return null;
        }
        byte[] data = Base64.decode(bytes, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).commit();
    }

    public void clearAll() {
        mPreferences.edit().clear().commit();
    }
}
