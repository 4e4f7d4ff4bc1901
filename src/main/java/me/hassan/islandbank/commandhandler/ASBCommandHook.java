/*
 * Intercepts player commands typed as /is or /island and answers the subcommands bank, bal,
 * withdraw, deposit, reload and voidchest itself. Bank commands move money between the player's
 * economy account from getVault() and a BankData entry in IslandBank's bankMap. The island comes
 * from ASkyBlockAPI, and the entries read here are keyed by the island owner's UUID string, so
 * every member of an island works on the same balance. parseCommand returns false to leave a
 * command for ASkyBlock and true once it has taken the command, and its caller cancels the command
 * on true.
 */
package me.hassan.islandbank.commandhandler;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import java.util.Arrays;
import java.util.UUID;

import me.hassan.islandbank.IslandBank;
import me.hassan.islandbank.messages.Locale;
import me.hassan.islandbank.utils.VoidChest;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ASBCommandHook {
    /**
     * Splits on each single space, so a doubled space makes an empty argument: "is  bank" gives
     * [is, , bank], the subcommand becomes the empty string, and the command is left alone.
     */
    private static final String ARGS_SEPARATOR = " ";

    /**
     * Compared case-insensitively against the first word, so /IS and /Island also match.
     */
    private static final String[] ASB_COMMAND_ALIASES = {
            "is",
            "island"
    };

    /**
     * Any other word after the alias returns false before a branch runs, so ASkyBlock still
     * handles its own subcommands.
     */
    private static final String[] ARGS_TO_OVERRIDE = {
            "bank",
            "withdraw",
            "deposit",
            "reload",
            "bal",
            "voidchest"
    };

    /**
     * Expects the command text without its leading slash. For example, "is withdraw 50" splits to
     * [is, withdraw, 50]. The alias check passes on "is", and the copy trims the array to
     * [withdraw, 50], so subCommand is withdraw, args.length is 2 and the withdraw branch runs.
     */
    public boolean parseCommand(Player player, String commandLine) {
        String[] args = commandLine.split(ARGS_SEPARATOR);
        String cmd = args[0];
        ASkyBlockAPI api = ASkyBlockAPI.getInstance();

        if (Arrays.stream(ASB_COMMAND_ALIASES).noneMatch(asbCommand -> asbCommand.equalsIgnoreCase(cmd))) return false;

        // Drops the alias so that args[0] is the subcommand and the length checks below count only
        // its own arguments.
        args = Arrays.copyOfRange(args, 1, args.length);
        // Something like /island or just /is trying to get parsed
        if (args.length == 0) return false;
        String subCommand = args[0];
        // The player must have an island location with an island at it, and must either own an
        // island or be listed as a member of that one; otherwise ASkyBlock keeps the command.
        Location islandLocation = api.getIslandLocation(player.getUniqueId());
        if (islandLocation == null) return false;
        if (api.getIslandAt(islandLocation) == null) return false;
        if (!api.hasIsland(player.getUniqueId())) if (!api.getIslandAt(islandLocation).getMembers().contains(player.getUniqueId())) {
            return false;
        }
        if (Arrays.stream(ARGS_TO_OVERRIDE).noneMatch(arg -> arg.equalsIgnoreCase(subCommand)))
            return false;


        // With no arguments, the bank total of the island owner is printed. notInMap is given the
        // owner's key before the map is read, and if the key is still absent afterwards the player
        // gets a generic error instead.
        if (subCommand.equalsIgnoreCase("bank") && args.length == 1) {
            UUID owner = api.getOwner(islandLocation);
            IslandBank.getInstance().getBankUtils().notInMap(owner.toString());
            if (IslandBank.getInstance().bankMap.containsKey(owner.toString())) {
                Float bank = IslandBank.getInstance().bankMap.get(owner.toString()).getBank();
                String bankMessage = Locale.ISLANDBANK_MESSAGE.getMessageFromConfig();
                bankMessage = bankMessage.replace("{bank}", IslandBank.getInstance().getBankUtils().numberFormat(bank));
                player.sendMessage(bankMessage);
                return true;
            } else {
                player.sendMessage(ChatColor.RED + "Error please contact an admin");
                return true;
            }

        }
        // The owner's balance defaults to 0 when the key is absent. The amount leaves the bank and
        // is paid into the player's economy account only when the balance covers it. A short
        // balance just sends a message and falls through to the final return true.
        if (subCommand.equalsIgnoreCase("withdraw") && args.length == 2) {
            float bank = 0;
            UUID owner = api.getOwner(islandLocation);
            IslandBank.getInstance().getBankUtils().notInMap(owner.toString());
            if (IslandBank.getInstance().bankMap.containsKey(owner.toString()))
                bank = IslandBank.getInstance().bankMap.get(owner.toString()).getBank();
            if (!IslandBank.getInstance().getBankUtils().isInt(args[1]) || (args[1].contains("-") && !args[1].contains("+"))) {
                player.sendMessage(Locale.NOT_A_NUMBER.getMessageFromConfig());
                return true;
            } else {
                if (bank >= Integer.valueOf(args[1])) {
                    IslandBank.getInstance().bankMap.get(owner.toString()).removeBank(Float.valueOf(args[1]));
                    IslandBank.getInstance().getVault().depositPlayer(player, Double.valueOf(args[1]));
                    String withdrawMessage = Locale.ISLANDBANK_WITHDRAW_MESSAGE.getMessageFromConfig();
                    withdrawMessage = withdrawMessage.replace("{amount}", IslandBank.getInstance().getBankUtils().numberFormat(Float.valueOf(args[1])));
                    player.sendMessage(withdrawMessage);
                    return true;
                } else {
                    player.sendMessage(Locale.NOT_ENOUGH_MONEY_IN_BANK.getMessageFromConfig());
                }
            }

        }
        // The amount is checked against the player's economy balance, taken from the player, and
        // then added to the owner's entry fetched from bankMap after notInMap.
        if (subCommand.equalsIgnoreCase("deposit") && args.length == 2) {
            if (!IslandBank.getInstance().getBankUtils().isInt(args[1]) || args[1].contains("-")) {
                player.sendMessage(Locale.NOT_A_NUMBER.getMessageFromConfig());
                return true;
            } else {


                if (IslandBank.getInstance().getVault().getBalance(player) >= Double.valueOf(args[1])) {
                    // withdraw player balance and give it to bank
                    UUID owner = api.getOwner(islandLocation);
                    IslandBank.getInstance().getBankUtils().notInMap(owner.toString());

                    IslandBank.getInstance().getVault().withdrawPlayer(player, Integer.valueOf(args[1]));
                    String depositMessage = Locale.ISLANDBANK_DEPOSIT_MESSAGE.getMessageFromConfig();
                    depositMessage = depositMessage.replace("{amount}", IslandBank.getInstance().getBankUtils().numberFormat(Float.valueOf(args[1])));
                    player.sendMessage(depositMessage);
                    IslandBank.getInstance().bankMap.get(owner.toString()).addBank(Float.valueOf(args[1]));

                    return true;
                } else {
                    player.sendMessage(Locale.NOT_ENOUGH_MONEY_IN_PLAYER_BALANCE.getMessageFromConfig());
                }
            }


        }

        // Needs the IslandBank.reload permission. Without it, no branch matches and the method
        // still reaches the final return true, so the command is consumed with no reply.
        if (subCommand.equalsIgnoreCase("reload") && args.length == 1 && player.hasPermission("IslandBank.reload")) {

            IslandBank.getInstance().reloadConfig();

            player.sendMessage(ChatColor.GREEN + "You have reloaded the config file");
            return true;

        }

        // Gives the same output as bank with no arguments.
        if (subCommand.equalsIgnoreCase("bal") && args.length == 1) {
            UUID owner = api.getOwner(islandLocation);
            //first of all check if the island is in the map
            IslandBank.getInstance().getBankUtils().notInMap(owner.toString());
            //if it is in the map give them balance
            if (IslandBank.getInstance().bankMap.containsKey(owner.toString())) {
                Float bank = IslandBank.getInstance().bankMap.get(owner.toString()).getBank();
                String bankMessage = Locale.ISLANDBANK_MESSAGE.getMessageFromConfig();
                bankMessage = bankMessage.replace("{bank}", IslandBank.getInstance().getBankUtils().numberFormat(bank));
                player.sendMessage(bankMessage);
                return true;
            } else {
                player.sendMessage(ChatColor.RED + "Error please contact an admin");
                return true;
            }
        }

        // Usage is /is voidchest <player> <type> <amount>. Bukkit.getPlayer finds only an online
        // player, the type string goes to VoidChest unchanged, and the amount must pass isInt
        // before Integer.valueOf parses it.
        if (subCommand.equalsIgnoreCase("voidchest") && args.length == 4) {
            if (player.hasPermission("islandbank.voidchest")) {
                Player target = Bukkit.getPlayer(args[1]);
                if (target != null) {
                    String type = args[2];
                    if (IslandBank.getInstance().getBankUtils().isInt(args[3])) {
                        int amount = Integer.valueOf(args[3]);
                        VoidChest chest = new VoidChest(type, amount);
                        chest.createVoidChest(target);
                    } else {
                        player.sendMessage("Please write a number");
                    }
                } else {
                    player.sendMessage("This player does not exist");
                }

            } else {
                player.sendMessage("You dont have permission to execute this command");
            }
        }


        // Reached by any listed subcommand whose branch did not return, such as "is withdraw" with
        // no amount. The command is still consumed rather than passed on to ASkyBlock.
        return true;
    }
}
