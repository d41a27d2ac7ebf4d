package app.squire.tasks;

import com.google.inject.Inject;

import gg.normetro.api.combat.CombatOptions;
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
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.game.Combat;
import net.unethicalite.client.Static;

/**
 * The priority is ten times that of the other tasks in this package.
 */
@TaskDesc(name="Handling Spec and Gear", priority = 100000)
public class SpecGearTask extends ScurriusTask
{

    @Inject
    protected SpecGearTask(SquireScurrius plugin, SquireScurriusConfig config, ScurriusEventHandler eventHandler, Client client)
    {
        super(plugin, config, eventHandler, client);
    }

    @Override
    public boolean doTask()
    {
        String name = config.specGear().getSelected();
        // The null check must come first, because equals is called on name. A match with
        // strings[0] disables the task.
        if (name == null || name.equals(strings[0]))
        {
            return false;
        }
        // While energy is below the cost or boss health is under 40, the task reverts to loadout
        // gear. Because of || order, getSpecCost runs here, before the weapon is checked against
        // enum 906.
        if (CombatOptions.getSpecialAttackEnergy() < getSpecCost() || eventHandler.getState() < 40)
        {
            swapToLoadoutGear();
            return false;
        }
        int weapon = getSpecGearSetup().get(EquipmentInventorySlot.WEAPON);
        // the selected weapon has no entry in the special attack cost enum
        if (!Arrays.stream(Static.getClient().getEnum(906).getKeys())
                .anyMatch(a -> a == weapon))
        {
            Log.warn(strings[1]);
            return false;
        }
        // The swap is only issued here. Execution then continues, so spec may be toggled in the
        // same pass.
        if (!getSpecGearSetup().isEquipped())
        {
            getSpecGearSetup().swap();
        }

        // Returning here keeps toggleSpec from being called while spec is already on.
        if (CombatOptions.isSpecialAttackActivated())
        {
            return false;
        }
        Combat.toggleSpec();
        return true;
    }

    private void swapToLoadoutGear()
    {
        BankLoadout setup = config.bankLoadout().selected(BankLoadout.class);
        EquipmentSetup equipmentSetup = setup.getEquipmentSetup();
        if (!equipmentSetup.isEquipped())
        {
            equipmentSetup.swap();
        }
    }

    private EquipmentSetup getSpecGearSetup()
    {
        return config.specGear().selected(EquipmentSetup.class);
    }

    private int getSpecCost()
    {
        int weapon = getSpecGearSetup().get(EquipmentInventorySlot.WEAPON);
        // Integer division: an enum value of 500 gives a cost of 50, and 255 gives 25.
        return Static.getClient().getEnum(906).getIntValue(weapon) / 10;
    }

    private static String[] strings;

    /**
     * strings[0] is the value meaning "no spec gear", and strings[1] is the warning for a weapon
     * with no cost entry.
     */
    static
    {
        strings = new String[2];
        strings[0] = decryptDes3("Mr3DMEvWDow=", "ToLke");
        strings[1] = decryptDes3("JQm5EcKFQs8/tdCGPWPCAjZ4XLHeTL4bZkzB+5vG8L1WPMj2U0noriU9YHy8Hww5gKO3ZFfG/KiXg/y6Ey33FN0kMx6/rmdn", "HKgCb");
    }

    // decrypt des
    private static String decryptDes3(String encryptedString, String key)
    {
        try
        {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            MessageDigest sha = MessageDigest.getInstance("MD5");
            keyBytes = sha.digest(keyBytes);
            // The 16-byte MD5 digest is truncated to an 8-byte DES key.
            keyBytes = Arrays.copyOf(keyBytes, 8);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher desCipher = Cipher.getInstance("DES");
            desCipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decrypted = desCipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)));

            return new String(decrypted, StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

}
