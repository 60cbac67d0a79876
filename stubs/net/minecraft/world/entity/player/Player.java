// Stand-in for Minecraft's Player: chat goes to standard output.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	public Player(Level level, String name) {
		super(level, name);
	}

	public void m_5661_(Component message, boolean actionBar) {
		// Ignores actionBar, which Minecraft honours.
		System.out.println(message.getString());
	}
}
