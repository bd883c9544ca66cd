// Stand-in for the server console: prints what it is sent without colour codes, and keeps it.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConsoleCommandSender implements CommandSender {
    public final List<String> messages = new CopyOnWriteArrayList<>();

    @Override
    public void sendMessage(String message) {
        String plain = message.replaceAll("\u00a7.", "");
        messages.add(plain);
        System.out.println(plain);
    }
}
