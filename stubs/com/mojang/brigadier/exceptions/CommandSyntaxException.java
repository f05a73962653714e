// Stands in for Brigadier's CommandSyntaxException: input the dispatcher or an argument cannot take.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
