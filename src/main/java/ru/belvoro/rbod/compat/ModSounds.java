/*
 * Registers one SoundEvent for each top-level key of the bundled sounds.json, in the "rbod"
 * namespace, so every registered id has a matching definition in the resource file. Call it once,
 * during sound registration. A missing file, or a failure while reading it, becomes an
 * IllegalStateException that stops the call before anything further is registered.
 */
package ru.belvoro.rbod.compat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ModSounds {
    public static void init() {
        try (InputStream stream = ModSounds.class.getResourceAsStream("/assets/rbod/sounds.json")) {
            // getResourceAsStream gives null rather than throwing when the resource is absent, so
            // that case needs its own check.
            if (stream == null) throw new IllegalStateException("RBoD sounds.json is missing");
            JsonObject sounds = new JsonParser().parse(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
            // Copying the keys into a TreeSet makes registration run in sorted order, whatever the
            // order of the keys in the file.
            Set<String> names = new TreeSet<String>();
            for (Map.Entry<String, JsonElement> entry : sounds.entrySet()) names.add(entry.getKey());
            for (String name : names) {
                ResourceLocation id = new ResourceLocation("rbod", name);
                ForgeRegistries.SOUND_EVENTS.register(new SoundEvent(id).setRegistryName(id));
            }
        } catch (IOException error) {
            throw new IllegalStateException("Cannot register RBoD sounds", error);
        }
    }

    private ModSounds() {}
}
