/*
 * Plays a custom music track on the client during a blood moon night and keeps vanilla music
 * silent meanwhile. While the night lasts, each END tick muzzles the vanilla MusicTicker through
 * reflection and starts the track again 30 seconds after it stops. When the night ends, the track
 * is stopped and, if muzzling succeeded, the ticker gets a two-minute countdown. Reflected fields
 * are found once and cached statically; any reflection failure disables ticker access for the rest
 * of the session and logs a warning.
 */
package ru.belvoro.rbod.client;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.belvoro.rbod.RBoDBloodMoon;
import ru.belvoro.rbod.compat.Legacy;

@SideOnly(Side.CLIENT)
public final class RBoDBloodMoonMusic {
	private static final ResourceLocation TRACK = new ResourceLocation("rbod", "music.blood_moon");
	/**
	 * 600 ticks, 30 seconds at 20 ticks per second, between the end of one play and the next start
	 * attempt.
	 */
	private static final int REPLAY_DELAY = 20 * 30;
	private static final int RELEASE_DELAY = 20 * 120;
	private static Field tickerField;
	private static Field currentMusicField;
	private static Field countdownField;
	/**
	 * Once set by fail, ticker returns null without retrying.
	 */
	private static boolean tickerUnavailable;

	private ISound playing;
	private int replayDelay;
	/**
	 * Lets release set the countdown only when muzzle has actually changed it.
	 */
	private boolean muzzled;

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71441_e;
		if (world == null || mc.field_71439_g == null || mc.func_147113_T()) return;

		if (!RBoDBloodMoon.isBloodMoonNightClient(world)) {
			release(mc);
			return;
		}

		muzzle(mc);
		SoundHandler sounds = mc.func_147118_V();
		// A finished track starts the replay delay instead of restarting at once.
		if (playing != null && !sounds.func_147692_c(playing)) {
			playing = null;
			replayDelay = REPLAY_DELAY;
		}
		if (playing != null) return;
		if (replayDelay > 0) {
			--replayDelay;
			return;
		}

		ISound track = PositionedSoundRecord.func_184370_a(Legacy.sound(TRACK.toString()));
		sounds.func_147682_a(track);
		if (sounds.func_147692_c(track)) {
			playing = track;
		} else {
			// If the sound handler did not start the track, it is retried after the full delay
			// rather than every tick.
			replayDelay = REPLAY_DELAY;
		}
	}

	private void release(Minecraft mc) {
		if (playing != null) {
			mc.func_147118_V().func_147683_b(playing);
			playing = null;
		}
		// Reset so the next blood moon night starts the track immediately.
		replayDelay = 0;
		if (!muzzled) return;

		muzzled = false;
		MusicTicker ticker = ticker(mc);
		if (ticker == null) return;
		try {
			// Vanilla music may resume once this countdown runs out.
			countdownField.setInt(ticker, RELEASE_DELAY);
		} catch (Throwable failure) {
			fail(failure);
		}
	}

	private void muzzle(Minecraft mc) {
		MusicTicker ticker = ticker(mc);
		if (ticker == null) return;
		try {
			ISound vanilla = (ISound) currentMusicField.get(ticker);
			// Stop any vanilla music and hold its countdown while the blood moon lasts.
			if (vanilla != null) {
				mc.func_147118_V().func_147683_b(vanilla);
				currentMusicField.set(ticker, null);
			}
			// Rewritten every blood moon tick, so the countdown stays at Integer.MAX_VALUE however
			// the ticker changes it.
			countdownField.setInt(ticker, Integer.MAX_VALUE);
			muzzled = true;
		} catch (Throwable failure) {
			fail(failure);
		}
	}

	private static MusicTicker ticker(Minecraft mc) {
		if (tickerUnavailable) return null;
		try {
			if (tickerField == null) {
				// Each field lookup tries two names.
				tickerField = ReflectionHelper.findField(Minecraft.class,
						"mcMusicTicker", "field_147126_aw");
				currentMusicField = ReflectionHelper.findField(MusicTicker.class,
						"currentMusic", "field_147678_c");
				countdownField = ReflectionHelper.findField(MusicTicker.class,
						"timeUntilNextMusic", "field_147676_d");
			}
			return (MusicTicker) tickerField.get(mc);
		} catch (Throwable failure) {
			fail(failure);
			return null;
		}
	}

	private static void fail(Throwable failure) {
		tickerUnavailable = true;
		// Only tickerField is reset; the other cached fields stay, but tickerUnavailable already
		// blocks their use.
		tickerField = null;
		FMLLog.warning("[RBoD] Blood moon music could not reach the music ticker: %s", failure);
	}
}
