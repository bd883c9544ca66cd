package me.almerex.carry;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Starts the stand-in server as its main does, in a new folder under target/, with the given files
 * (name, text, ...) already in the plugin's data folder.
 */
final class TestServer {
    static Server start(String name, String... files) throws Exception {
        Path folder = Path.of("target", "test-servers", name);
        if (Files.exists(folder)) {
            try (Stream<Path> paths = Files.walk(folder)) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        Path data = Files.createDirectories(folder.resolve("plugins/Carry"));
        for (int i = 0; i < files.length; i += 2) Files.writeString(data.resolve(files[i]), files[i + 1]);
        return Server.start(folder.toFile());
    }

    /** A sneaking player with carry.entity. */
    static Player player(World world, double x, double z) {
        Player player = new Player(new Location(world, x, 64, z));
        player.permissions.add("carry.entity");
        player.sneaking = true;
        return player;
    }
}
