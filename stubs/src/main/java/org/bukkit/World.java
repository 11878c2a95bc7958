// Paper API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public final class World {
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Sound> playedSounds = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(List.of(x, y, z), position -> new Block(this, x, y, z)); }

    /**
     * Only records the sound; nothing is heard.
     */
    public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) { playedSounds.add(sound); }

    public List<Sound> getPlayedSounds() { return playedSounds; }
}
