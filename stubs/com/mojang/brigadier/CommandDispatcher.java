// Stand-in for Brigadier's CommandDispatcher: runs a literal with its one word argument.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		literals.put(command.literal, command);
	}

	public int execute(String input, S source) {
		String[] words = input.split(" ");
		LiteralArgumentBuilder<S> command = literals.get(words[0]);
		// Returns 0 here; Brigadier throws CommandSyntaxException for unmatched input.
		if (command == null || words.length != 2)
			return 0;
		return command.argument.command.run(new CommandContext<>(source, Map.of(command.argument.name, words[1])));
	}
}
