// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

public class RequiredArgumentBuilder<S> {
	public final String name;
	public Command<S> command;

	public RequiredArgumentBuilder(String name) {
		this.name = name;
	}

	public RequiredArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}
}
