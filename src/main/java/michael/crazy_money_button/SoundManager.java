/*
 * Keeps one shared SoundPool, created on the first playSound call that gets past the sound and
 * context checks; it loads all 21 raw sounds at once and keeps their pool ids in array order.
 * Effects play once at full volume. The back music loops at half volume, and its stream id is kept
 * so that stopBackMusic can stop it and reset the id to 0.
 */
package michael.crazy_money_button;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays the game's sounds: effects 0-19 once, 20 the back music in a loop. Silent while
 * AppResources.is_play_sound is off.
 */
public class SoundManager
{
	public static final int BACK_MUSIC = 20;
	/**
	 * The index into this array is the sound number playSound takes; BACK_MUSIC selects entry 20.
	 */
	private static final int[] SOUNDS = { R.raw.sound_0, R.raw.sound_1, R.raw.sound_2, R.raw.sound_3,
			R.raw.sound_4, R.raw.sound_5, R.raw.sound_6, R.raw.sound_7, R.raw.sound_8, R.raw.sound_9,
			R.raw.sound_10, R.raw.sound_11, R.raw.sound_12, R.raw.sound_13, R.raw.sound_14,
			R.raw.sound_15, R.raw.sound_16, R.raw.sound_17, R.raw.sound_18, R.raw.sound_19,
			R.raw.sound_20 };

	static SoundPool soundPool;
	private static int[] soundIds;
	private static int backMusicStream;

	public static void playSound(int sound)
	{
		playSound(AppResources.m_context, sound);
	}

	public static void playSound(Context con, int sound)
	{
		// With sound off or no context, nothing is created or played.
		if (!AppResources.is_play_sound || con == null)
		{
			return;
		}
		if (soundPool == null)
		{
			// At most 4 streams sound together; SoundPool loads asynchronously, so a sound asked
			// for right after creation may not be ready yet.
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			soundIds = new int[SOUNDS.length];
			for (int i = 0; i < SOUNDS.length; i++)
			{
				soundIds[i] = soundPool.load(con.getApplicationContext(), SOUNDS[i], 1);
			}
		}
		if (sound == BACK_MUSIC)
		{
			// The previous loop is stopped first so that only one back-music stream runs; a loop
			// value of -1 repeats it without end.
			stopBackMusic();
			backMusicStream = soundPool.play(soundIds[sound], 0.5f, 0.5f, 0, -1, 1f);
		}
		else
		{
			soundPool.play(soundIds[sound], 1f, 1f, 1, 0, 1f);
		}
	}

	public static void stopBackMusic()
	{
		// A stream id of 0 marks that no music is kept, so calling this twice is harmless.
		if (soundPool != null && backMusicStream != 0)
		{
			soundPool.stop(backMusicStream);
			backMusicStream = 0;
		}
	}
}
