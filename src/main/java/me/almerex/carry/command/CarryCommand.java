package me.almerex.carry.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs /carry <name> for a player; with no subcommand, or an unknown one, lists them all.
 */
public class CarryCommand implements CommandExecutor {
    private final List<CarrySubCommand> subCommands = new ArrayList<>();

    public CarryCommand() {
        subCommands.add(new ReloadCommand());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Subcommands take a Player, so no other sender has anything run.
        if (!(sender instanceof Player)) return true;
        Player player = (Player) sender;
        for (CarrySubCommand subCommand : subCommands) {
            if (args.length > 0 && args[0].equalsIgnoreCase(subCommand.getName())) {
                subCommand.perform(player, args);
                return true;
            }
        }
        for (CarrySubCommand subCommand : subCommands) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b" + subCommand.getSyntax() + " &f- " + subCommand.getDescription()));
        }
        return true;
    }
}
