/*
 * Contract each carry subcommand fills in: its name, help text, usage syntax and the action run
 * for the invoking player.
 */
package me.almerex.carry.command;

import org.bukkit.entity.Player;

public abstract class CarrySubCommand {
    public abstract String getName();
    public abstract String getDescription();
    public abstract String getSyntax();
    public abstract void perform(Player player, String[] args);
}
