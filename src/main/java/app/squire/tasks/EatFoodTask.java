package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.scurrius.SquireScurrius;
import gg.normetro.scurrius.SquireScurriusConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name="Eating food", priority = 10000)
public class EatFoodTask extends ScurriusTask
{
    @Inject
    protected EatFoodTask(SquireScurrius plugin, SquireScurriusConfig config, ScurriusEventHandler eventHandler, Client client)
    {
        super(plugin, config, eventHandler, client);
    }

    @Override
    public boolean doTask()
    {
        // The task eats only when health is at or below eatAt.
        if (Combat.getCurrentHealth() > config.eatAt())
        {
            return false;
        }
        // The item is found by action strings[2] but used with action strings[1], so the two
        // entries must name different actions.
        Item item = Inventory.getFirst(i -> i.hasAction(strings[2]));
        if (item == null)
        {
            // When there is no such item, it logs and switches to banking, then returns false
            // instead of reporting an action.
            Log.error(strings[0]);
            plugin.setBanking(true);
            return false;
        }
        item.interact(strings[1]);
        sleep(3);
        return true;
    }
    private static String[] strings;

    static
    {
        strings = new String[3];
        // The indices are fixed by doTask(): 0 is the log message, 1 is the action used, and 2 is
        // the action searched for.
        strings[0] = decryptBlowfish2("2ClxkH5vrG4=", "craol");
        strings[1] = decryptBlowfish2("MdBah+rtvjc=", "XXDFI");
        strings[2] = decryptDes2("VNOTw+zVvjw=", "dsyIn");
    }

    // decrypt des
    private static String decryptDes2(String encryptedString, String key)
    {
        try
        {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            MessageDigest sha = MessageDigest.getInstance("MD5");
            keyBytes = sha.digest(keyBytes);
            // The 16-byte MD5 digest is cut to the 8 bytes DES needs.
            keyBytes = Arrays.copyOf(keyBytes, 8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            // Each 12-character input here decodes to one 8-byte block.
            Cipher desCipher = Cipher.getInstance("DES");
            desCipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decrypted = desCipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)));

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // On failure the entry stays null.
        return null;
    }

    // decrypt blowfish
    private static String decryptBlowfish2(String encryptedString, String key)
    {
        try
        {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            MessageDigest sha = MessageDigest.getInstance("MD5");
            keyBytes = sha.digest(keyBytes);
            // Blowfish uses all 16 digest bytes as a 128-bit key.
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");
            Cipher blowfishCipher = Cipher.getInstance("Blowfish");
            blowfishCipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decrypted = blowfishCipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)));

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
