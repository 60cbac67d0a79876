// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> {
	public final String literal;
	public RequiredArgumentBuilder<S> argument;

	public LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public LiteralArgumentBuilder<S> then(RequiredArgumentBuilder<S> argument) {
		// Replaces earlier arguments; Brigadier keeps every child.
		this.argument = argument;
		return this;
	}
}
