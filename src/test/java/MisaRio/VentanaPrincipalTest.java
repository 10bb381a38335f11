/*
 * Opens the main window and checks its three tabs, in order, by title. It then finds the help
 * button by its tooltip, clicks it and waits for the JavaHelp viewer. The viewer must show the
 * introduction topic from MisaRio/introduccion.html.
 */
package MisaRio;

import static MisaRio.Dialogos.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.help.JHelp;
import javax.swing.JButton;
import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Test;

public class VentanaPrincipalTest {

	@After
	public void cerrar() throws Exception {
		cerrarTodo();
	}

	@Test
	public void abreConTresPestannasYElBotonDeAyudaMuestraLaPagina() throws Exception {
		GUI gui = abrirVentanaPrincipal();

		JTabbedPane fichas = buscar(gui, JTabbedPane.class).get(0);
		assertEquals(3, fichas.getTabCount());
		assertEquals("CINE/TEATRO", fichas.getTitleAt(0));
		assertEquals("NARRATIVA", fichas.getTitleAt(1));
		assertEquals("POESIA", fichas.getTitleAt(2));

		// If no button has this tooltip, ayuda stays null and doClick fails the test with a
		// NullPointerException; if several match, the last one is used.
		JButton ayuda = null;
		for (JButton b : buscar(gui, JButton.class)) {
			if ("BOTÓN DE AYUDA".equals(b.getToolTipText())) {
				ayuda = b;
			}
		}
		enEdtYEsperar(ayuda::doClick);

		JHelp visor = enVentana(JHelp.class);
		assertEquals("introduction", visor.getModel().getCurrentID().id);
		assertTrue(visor.getModel().getCurrentURL().toString().endsWith("MisaRio/introduccion.html"));
	}
}
