// Stands in for Brigadier's CommandDispatcher: parses input word by word down the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(new StringReader(input), source, arguments);
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** What Tab offers for the last word of the input. */
    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        int start = input.lastIndexOf(' ') + 1;
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = walk(new StringReader(input.substring(0, start)), source, arguments);
        List<String> offered = new ArrayList<>();
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            if (child.getRequirement().test(source)) {
                child.listSuggestions(new CommandContext<>(source, arguments), new SuggestionsBuilder()).join().getList()
                        .stream().filter(text -> text.startsWith(input.substring(start))).forEach(offered::add);
            }
        }
        return offered;
    }

    private ArgumentBuilder<S, ?> walk(StringReader reader, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        reader.skipWhitespace();
        while (reader.canRead()) {
            node = next(node, reader, source, arguments);
            reader.skipWhitespace();
        }
        return node;
    }

    /** The first child that is there for the source and reads the next word; else the last error. */
    private ArgumentBuilder<S, ?> next(ArgumentBuilder<S, ?> node, StringReader reader, S source,
            Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException error = new CommandSyntaxException("Unknown command: " + reader.readUnquotedString());
        // The first child that parses wins, in the order children were added; Brigadier prefers a
        // literal whose name matches the word over argument nodes.
        for (ArgumentBuilder<S, ?> child : node.getChildren()) {
            if (!child.getRequirement().test(source)) {
                continue;
            }
            reader.setCursor(start);
            try {
                child.parse(reader, arguments);
                return child;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }
}
