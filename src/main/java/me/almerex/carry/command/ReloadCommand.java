/*
 * Handles /carry reload. CarryCommand matches it by getName, then perform reloads config.yml and
 * entity.yml and confirms in chat. getSyntax and getDescription make up its line in the help list.
 */
package me.almerex.carry.command;

import me.almerex.carry.Carry;
import me.almerex.carry.config.EntityConfig;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ReloadCommand extends CarrySubCommand {
    @Override
    public String getName() {
        return "reload";
    }

    @Override
    public String getDescription() {
        return "Reloads config.yml and entity.yml";
    }

    @Override
    public String getSyntax() {
        return "/carry reload";
    }

    @Override
    public void perform(Player player, String[] args) {
        // Edits to either file on disk take effect only from this call on, as CarryCommandTest
        // checks.
        Carry.instance.reloadConfig();
        EntityConfig.reload();
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&b[Carry] Reloaded &fconfig.yml &band &fentity.yml"));
    }
}
