// Stands in for the host.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public abstract class Player extends Entity {
    private final GameProfile profile;

    protected Player(GameProfile profile) { super(profile.getId()); this.profile = profile; }
    public GameProfile m_36316_() { return profile; }
    /**
     * Gives just the profile name, without Minecraft's team formatting and hover event.
     */
    public Component m_5446_() { return Component.m_237113_(profile.getName()); }
}
