package MisaRio;

import static MisaRio.Dialogos.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.List;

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
		GUI gui = enEdt(() -> {
			GUI g = new GUI();
			g.setVisible(true);
			return g;
		}).get();

		JTabbedPane fichas = buscar(gui, JTabbedPane.class).get(0);
		assertEquals(3, fichas.getTabCount());
		assertEquals("CINE/TEATRO", fichas.getTitleAt(0));
		assertEquals("NARRATIVA", fichas.getTitleAt(1));
		assertEquals("POESIA", fichas.getTitleAt(2));

		JButton ayuda = null;
		for (JButton b : buscar(gui, JButton.class)) {
			if ("BOTÓN DE AYUDA".equals(b.getToolTipText())) {
				ayuda = b;
			}
		}
		enEdtYEsperar(ayuda::doClick);

		JHelp visor = esperar(() -> {
			for (Window w : Window.getWindows()) {
				List<JHelp> h = buscar(w, JHelp.class);
				if (w.isShowing() && !h.isEmpty()) {
					return h.get(0);
				}
			}
			return null;
		});
		assertEquals("introduction", visor.getModel().getCurrentID().id);
		assertTrue(visor.getModel().getCurrentURL().toString().endsWith("MisaRio/introduccion.html"));
	}
}
