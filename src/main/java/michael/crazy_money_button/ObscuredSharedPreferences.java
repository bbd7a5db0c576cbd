/*
 * Wraps a platform preferences file so that string, int, long, float and boolean values are stored
 * as AES ciphertext in Base64, while keys stay readable. getPrefs opens the file by name and
 * derives the key from that same name, so values decode only through an instance made with the
 * same name. Numbers and booleans travel as text: each put converts with String.valueOf, and each
 * get decrypts and then parses. String sets, getAll, contains and change listeners go to the
 * underlying file untouched.
 */
package michael.crazy_money_button;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences that stores every value as an AES-obscured, Base64 string under its plain key,
 * and reads it back into the asked type.
 */
public class ObscuredSharedPreferences implements SharedPreferences
{
	private final SharedPreferences delegate;
	private final SecretKeySpec key;

	public static ObscuredSharedPreferences getPrefs(Context con, String name, int mode)
	{
		return new ObscuredSharedPreferences(con.getSharedPreferences(name, mode), name);
	}

	ObscuredSharedPreferences(SharedPreferences delegate, String name)
	{
		this.delegate = delegate;
		try
		{
			// The key is the first 16 bytes of the SHA-256 digest of the name's UTF-8 bytes,
			// giving a 128-bit AES key; a missing algorithm or charset becomes
			// IllegalStateException.
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(name.getBytes("UTF-8"));
			key = new SecretKeySpec(digest, 0, 16, "AES");
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Depending on mode, encrypts and Base64-encodes without line breaks, or Base64-decodes and
	 * decrypts back to UTF-8 text; a new Cipher is made on each call. Any failure becomes
	 * IllegalStateException, including text that is not Base64 or was not written with this key,
	 * and a null value when encrypting.
	 */
	private String crypt(int mode, String value)
	{
		try
		{
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, key);
			if (mode == Cipher.ENCRYPT_MODE)
			{
				return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
			}
			return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), "UTF-8");
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String getString(String k, String defValue)
	{
		// The raw value is read with a null default, so a missing key returns defValue as is
		// instead of going through decryption.
		String v = delegate.getString(k, null);
		return v == null ? defValue : crypt(Cipher.DECRYPT_MODE, v);
	}

	@Override
	public int getInt(String k, int defValue)
	{
		// Goes through getString, so the stored text is decrypted before parsing; putInt(k, 42)
		// stores the ciphertext of "42", and this returns 42. A missing key gives defValue; text
		// that is not an int throws NumberFormatException.
		String v = getString(k, null);
		return v == null ? defValue : Integer.parseInt(v);
	}

	@Override
	public long getLong(String k, long defValue)
	{
		String v = getString(k, null);
		return v == null ? defValue : Long.parseLong(v);
	}

	@Override
	public float getFloat(String k, float defValue)
	{
		String v = getString(k, null);
		return v == null ? defValue : Float.parseFloat(v);
	}

	@Override
	public boolean getBoolean(String k, boolean defValue)
	{
		String v = getString(k, null);
		// parseBoolean gives true only for "true" in any case; any other stored text reads as
		// false.
		return v == null ? defValue : Boolean.parseBoolean(v);
	}

	@Override
	public Set<String> getStringSet(String k, Set<String> defValues)
	{
		// String sets are not encrypted by putStringSet, so they are read back exactly as stored.
		return delegate.getStringSet(k, defValues);
	}

	@Override
	public Map<String, ?> getAll()
	{
		// Entries come from the underlying file, so encrypted values appear as their Base64
		// ciphertext, not as plain values.
		return delegate.getAll();
	}

	@Override
	public boolean contains(String k)
	{
		return delegate.contains(k);
	}

	@Override
	public Editor edit()
	{
		return new Editor();
	}

	@Override
	public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener)
	{
		delegate.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener)
	{
		delegate.unregisterOnSharedPreferenceChangeListener(listener);
	}

	public class Editor implements SharedPreferences.Editor
	{
		/**
		 * Each Editor holds its own editor on the underlying file; nothing is written until commit
		 * or apply.
		 */
		private final SharedPreferences.Editor editor = delegate.edit();

		@Override
		public Editor putString(String k, String value)
		{
			editor.putString(k, crypt(Cipher.ENCRYPT_MODE, value));
			return this;
		}

		@Override
		public Editor putInt(String k, int value)
		{
			// The number's decimal text is encrypted as a string; putInt(k, 7) writes the
			// ciphertext of "7", and getInt turns it back into 7.
			return putString(k, String.valueOf(value));
		}

		@Override
		public Editor putLong(String k, long value)
		{
			return putString(k, String.valueOf(value));
		}

		@Override
		public Editor putFloat(String k, float value)
		{
			return putString(k, String.valueOf(value));
		}

		@Override
		public Editor putBoolean(String k, boolean value)
		{
			return putString(k, String.valueOf(value));
		}

		@Override
		public Editor putStringSet(String k, Set<String> values)
		{
			editor.putStringSet(k, values);
			return this;
		}

		@Override
		public Editor remove(String k)
		{
			editor.remove(k);
			return this;
		}

		@Override
		public Editor clear()
		{
			editor.clear();
			return this;
		}

		@Override
		public boolean commit()
		{
			return editor.commit();
		}

		@Override
		public void apply()
		{
			editor.apply();
		}
	}
}
