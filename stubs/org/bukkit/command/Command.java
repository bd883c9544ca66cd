// Stand-in for a server command, as handed to its executor.
package org.bukkit.command;

public class Command {
}
