/*
 * Runs each ETIQUETAR button from the main window and checks the TEI file that Metadatos saves. A
 * new main window opens before each test. The test clicks the button on tab 0, 1 or 2 and answers
 * the FileDialog with a temporary .txt. It then fills the metadata form, answers the "Seleccione"
 * notice and the save dialog, and reads back the .xml.
 */
package MisaRio;

import static MisaRio.Dialogos.*;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Los tres ETIQUETAR, pulsados en la ventana principal. */
public class EtiquetarTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	private GUI gui;

	/**
	 * Each test gets its own main window, and cerrar disposes of all of them afterwards.
	 */
	@Before
	public void abrir() throws Exception {
		gui = abrirVentanaPrincipal();
	}

	@After
	public void cerrar() throws Exception {
		cerrarTodo();
	}

	/** Pulsa ETIQUETAR en la pestaña y elige el .txt con el texto. */
	private void etiquetar(int pestanna, String texto) throws Exception {
		File txt = carpeta.newFile("texto.txt");
		Files.write(txt.toPath(), texto.getBytes());
		JTabbedPane fichas = buscar(gui, JTabbedPane.class).get(0);
		enEdt(() -> {
			boton(fichas.getComponentAt(pestanna), "ETIQUETAR").doClick();
			return null;
		});
		elegir(txt);
	}

	/** Rellena el formulario de Metadatos, pulsa "Guardar Texto" y devuelve el .xml guardado. */
	private String guardar() throws Exception {
		Metadatos meta = enVentana(Metadatos.class);
		List<JTextField> campos = buscar(meta, JTextField.class);
		// Field order is author, title, publisher, date, collection, as the assertions on author,
		// title, date and the Editorial_AGA line confirm.
		String[] datos = { "Lope de Vega", "La obra", "Castalia", "01/02/1990", "Clasicos" };
		enEdt(() -> {
			for (int i = 0; i < datos.length; i++) {
				campos.get(i).setText(datos[i]);
			}
			boton(meta, "Guardar Texto").doClick();
			return null;
		});
		assertTrue(responder(JOptionPane.OK_OPTION).toString().startsWith("Seleccione"));
		File xml = new File(carpeta.getRoot(), "texto.xml");
		elegir(xml);
		// Metadatos is disposed once it has saved, so the file is read only after that.
		esperar(() -> !meta.isDisplayable());
		String guardado = new String(Files.readAllBytes(xml.toPath()));
		assertTrue(guardado, guardado.startsWith("<?xml version=\"1.0\" encoding=\"iso-8859-1\"?>"));
		assertTrue(guardado, guardado.contains("<title>La obra</title>"));
		assertTrue(guardado, guardado.contains("<author>Lope de Vega</author>"));
		assertTrue(guardado, guardado.contains("<date>01/02/1990</date>"));
		assertTrue(guardado, guardado.contains("<p>Editorial_AGA: Castalia   Coleccion: Clasicos</p>"));
		assertTrue(guardado, guardado.trim().endsWith("</body>\n</text>\n</TEI>"));
		return guardado;
	}

	@Test
	public void cineTeatroGuardaLaObraEtiquetada() throws Exception {
		etiquetar(0, "Acto primero\nJUAN: Hola, Pedro.\n");
		// Theatre tagging shows one more message, the same one ReglasTest answers, before the form
		// appears.
		responder(JOptionPane.OK_OPTION);
		String xml = guardar();
		assertTrue(xml, xml.contains("<body>\n<div type=\"acto\"><head>Acto primero</head>\n"
				+ "<sp n=\"1\"><speaker>JUAN</speaker><p> Hola, Pedro.</p></sp>\n</div>\n</body>"));
	}

	@Test
	public void narrativaEtiquetaConElFormatoElegido() throws Exception {
		// The button text includes its trailing spaces. The expected body matches what Narrativo
		// gives for format 3 in ReglasTest.
		enEdtYEsperar(() -> boton(gui, "Nada                      ").doClick());
		etiquetar(1, "Era de noche. Salio.\n");
		String xml = guardar();
		assertTrue(xml, xml.contains("<body>\n<p n=\"1\"><s n=\"1\">Era de noche.</s><s n=\"2\"> Salio.</s></p>\n\n</body>"));
	}

	@Test
	public void poesiaGuardaElPoemaEtiquetado() throws Exception {
		// Poetry goes straight to the form, with no extra message to answer.
		etiquetar(2, "Verde que te quiero verde\n");
		String xml = guardar();
		assertTrue(xml, xml.contains("<body>\n<e1>\n<v1>Verde que te quiero verde</v1>\n</e1>\n</body>"));
	}
}
