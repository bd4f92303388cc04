/* Stand-in for Brigadier's builders, serving as the command node too (type null: a literal). */
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentBuilder<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final List<ArgumentBuilder<S>> children = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	public ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		children.add(child);
		return this;
	}

	public ArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	public ArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}

	public Command<S> getCommand() {
		return command;
	}

	public ArgumentBuilder<S> find(String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		CommandSyntaxException refused = null;
		// Children are tried in the order added; Brigadier tries a matching literal before any
		// argument.
		for (ArgumentBuilder<S> child : children) {
			if (!child.requirement.test(source))
				continue;
			if (child.type == null) {
				if (child.name.equals(word))
					return child;
			} else {
				try {
					arguments.put(child.name, child.type.parse(word));
					return child;
				} catch (CommandSyntaxException e) {
					refused = e;
				}
			}
		}
		if (refused != null)
			throw refused;
		return null;
	}
}
