/*
 * Checks that enabling reads an existing config.yml from the Cars folder under the plugins folder,
 * and that an empty folder gets the default file with driving unrestricted and owners set.
 */
package me.tordelin.qg.exp.cars;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginTest {

	@Test
	void startsFromPluginYmlWithTheAdminsConfig(@TempDir File plugins) throws Exception {
		File config = new File(plugins, "Cars/config.yml");
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(),
				"requirePermissionToDrive: true\nsetOwnerIfNoneExist: false\nmessageNowOwnCar: 'Yours: %car%'\n");
		TestServer.start(plugins);
		assertEquals(new File(plugins, "Cars"), Main.instance.getDataFolder());
		assertTrue(ExpansionHandler.requirePermissionToDrive);
		assertFalse(ExpansionHandler.setOwnerIfNoneExist);
		assertEquals("Yours: %car%", MessagesConfig.MESSAGE_NOW_OWN_CAR);

		// The first start changed the static fields, so these asserts show the default file's
		// values replacing them.
		TestServer.start(new File(plugins, "fresh"));
		assertTrue(new File(plugins, "fresh/Cars/config.yml").exists());
		assertFalse(ExpansionHandler.requirePermissionToDrive);
		assertTrue(ExpansionHandler.setOwnerIfNoneExist);
	}
}
