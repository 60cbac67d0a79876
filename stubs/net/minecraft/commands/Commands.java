// Stand-in for Minecraft's Commands: logs and dispatches a command line.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public static RequiredArgumentBuilder<CommandSourceStack> m_82129_(String name, StringArgumentType type) {
		return new RequiredArgumentBuilder<>(name);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() {
		return dispatcher;
	}

	public int m_230957_(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		// Prints each command line to standard output, which Minecraft's command dispatch does not
		// do.
		System.out.println(command);
		return dispatcher.execute(command, source);
	}
}
