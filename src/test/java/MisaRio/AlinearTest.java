/*
 * Drives the alignment windows the way a user would, through the Swing event thread. Actions that
 * open a modal dialog are queued with enEdt so they don't block. The test thread then answers each
 * JOptionPane or FileDialog and waits on the returned FutureTask. Input files are TEI documents
 * written into a per-test temporary folder. The editor's cells, plus the saved TMX, HTML and frame
 * files, are compared with exact strings.
 */
package MisaRio;

import static MisaRio.Dialogos.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** ALINEAR: VetanaAlinear, AlineaTeatro, AlineaNarrativo y el editor UserAlinea. */
public class AlinearTest {

	/**
	 * A fresh folder for each test, deleted afterwards; every input and output file except the CSS
	 * goes here.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * SP_A and SP_B are the same numbered speech in two languages, so each should land in the same
	 * cell of its column.
	 */
	static final String SP_A = "<sp n=\"1\"><speaker>JUAN</speaker><p> Hola: que tal</p></sp>";
	static final String SP_B = "<sp n=\"1\"><speaker>JOHN</speaker><p> Hello: how are you?</p></sp>";
	/**
	 * The act spans four lines (head, speech, stage, closing div), so the editor shows it as cells
	 * 1 to 4.
	 */
	static final String TEATRO_A = "<div type=\"acto\"><head>Acto primero</head>\n" + SP_A + "\n<stage>Sale JUAN</stage>\n</div>";
	static final String TEATRO_B = "<div type=\"acto\"><head>Act one</head>\n" + SP_B + "\n<stage>Exit JOHN</stage>\n</div>";

	/**
	 * Without this, a window left open by a failed test could be the first match that enVentana
	 * finds in the next test.
	 */
	@After
	public void cerrar() throws Exception {
		cerrarTodo();
	}

	/** Un archivo como el que guarda Metadatos. */
	private File xml(String nombre, String cuerpo) throws Exception {
		// The file name is relative to the temporary root, so writing the same name again in one
		// test replaces the file.
		File f = new File(carpeta.getRoot(), nombre);
		Files.write(f.toPath(), ("<?xml version=\"1.0\" encoding=\"iso-8859-1\"?>\n<TEI>\n<teiHeader>\n</teiHeader>\n"
				+ "<text>\n<body>\n" + cuerpo + "\n</body>\n</text>\n</TEI>\n").getBytes());
		return f;
	}

	/** El contenido del archivo, o "" si aún no está. */
	private String leer(File f) {
		// Returning "" instead of failing lets esperar poll for a file that has not been written
		// yet.
		try {
			return new String(Files.readAllBytes(f.toPath()));
		} catch (IOException e) {
			return "";
		}
	}

	/** Pulsa ALINEAR en la ventana principal, carga los dos archivos y pulsa "Alinear". */
	private FutureTask<Object> alinearDesdeLaVentana(int pestanna, File a, File b) throws Exception {
		GUI gui = abrirVentanaPrincipal();
		JTabbedPane fichas = buscar(gui, JTabbedPane.class).get(0);
		// This waits on ALINEAR, because the tests then look up VetanaAlinear right away. Archivo1
		// and Archivo2 go through pulsar, because their FileDialog must be answered by elegir from
		// this thread.
		enEdtYEsperar(() -> boton(fichas.getComponentAt(pestanna), "ALINEAR").doClick());
		VetanaAlinear va = enVentana(VetanaAlinear.class);
		pulsar(va, "Archivo1");
		elegir(a);
		pulsar(va, "Archivo2");
		elegir(b);
		return pulsar(va, "Alinear");
	}

	/**
	 * The click is queued without waiting. invokeAndWait would hang on any modal dialog the button
	 * opens, since only the test thread can answer it.
	 */
	private FutureTask<Object> pulsar(java.awt.Component ventana, String boton) {
		return enEdt(() -> {
			boton(ventana, boton).doClick();
			return null;
		});
	}

	/** Abre el editor como lo hace VetanaAlinear con dos obras de teatro. */
	private FutureTask<Object> alinearTeatro() {
		// Skips VetanaAlinear and passes the two file contents straight to AlineaTeatro on the
		// event thread.
		return enEdt(() -> {
			new AlineaTeatro().alinear(leer(xml("a.xml", TEATRO_A)), leer(xml("b.xml", TEATRO_B)));
			return null;
		});
	}

	/** Cierra el editor como el usuario y espera a que termine la alineación. */
	private void cerrarEditor(UserAlinea editor, FutureTask<Object> alineacion) throws Exception {
		// A WINDOW_CLOSING event runs the editor's own close handling, as the window's close
		// button would. The 10-second get fails the test with a timeout if the alignment task
		// never ends.
		enEdtYEsperar(() -> editor.dispatchEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING)));
		alineacion.get(10, TimeUnit.SECONDS);
	}

	private void elegirCelda(JTextArea celda) throws Exception {
		// A single mouse press on the text area is how the tests select a cell for COMBINAR,
		// INSERTA BLANCO and DIVIDIR.
		enEdtYEsperar(() -> celda.dispatchEvent(new MouseEvent(celda, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
	}

	/**
	 * Each cell text starts with "n: ", the number of its line in the body, counting from 1. After
	 * the editor closes, VetanaAlinear must no longer be displayable.
	 */
	@Test
	public void teatroMuestraLasParejasYCerrarElEditorVuelve() throws Exception {
		FutureTask<Object> alineacion = alinearDesdeLaVentana(0, xml("a.xml", TEATRO_A), xml("b.xml", TEATRO_B));
		VetanaAlinear va = enVentana(VetanaAlinear.class);
		UserAlinea editor = enVentana(UserAlinea.class);
		assertEquals("1: <div type=\"acto\"><head>Acto primero</head>", editor.texto_es[1].getText());
		assertEquals("1: <div type=\"acto\"><head>Act one</head>", editor.texto_en[1].getText());
		assertEquals("2: " + SP_A, editor.texto_es[2].getText());
		assertEquals("2: " + SP_B, editor.texto_en[2].getText());
		assertEquals("4: </div>", editor.texto_es[4].getText());

		cerrarEditor(editor, alineacion);
		assertFalse(va.isDisplayable());
	}

	/**
	 * The narrative question is answered three ways. YES gives one cell per sentence, NO gives one
	 * cell per paragraph line, and CANCEL ends the task without opening an editor.
	 */
	@Test
	public void narrativaPorFrasesYPorParrafos() throws Exception {
		File a = xml("a.xml", "<p n=\"1\"><s n=\"1\">Era de noche.</s><s n=\"2\"> Salio.</s></p>\n");
		File b = xml("b.xml", "<p n=\"1\"><s n=\"1\">It was night.</s><s n=\"2\"> He left.</s></p>\n");

		FutureTask<Object> alineacion = alinearDesdeLaVentana(1, a, b);
		responder(JOptionPane.YES_OPTION);
		UserAlinea editor = enVentana(UserAlinea.class);
		// In the sentence split the cell keeps the text after "<s" up to "</s>", which is why it
		// begins with " n=\"1\">".
		assertEquals("1:  n=\"1\">Era de noche.</s>", editor.texto_es[1].getText());
		assertEquals("1:  n=\"1\">It was night.</s>", editor.texto_en[1].getText());
		cerrarEditor(editor, alineacion);

		alineacion = alinearDesdeLaVentana(1, a, b);
		responder(JOptionPane.NO_OPTION);
		editor = enVentana(UserAlinea.class);
		assertEquals("1: <p n=\"1\"><s n=\"1\">Era de noche.</s><s n=\"2\"> Salio.</s></p>", editor.texto_es[1].getText());
		assertEquals("1: <p n=\"1\"><s n=\"1\">It was night.</s><s n=\"2\"> He left.</s></p>", editor.texto_en[1].getText());
		cerrarEditor(editor, alineacion);

		alineacion = alinearDesdeLaVentana(1, a, b);
		responder(JOptionPane.CANCEL_OPTION);
		alineacion.get(10, TimeUnit.SECONDS); // Cancelar no alinea
	}

	/**
	 * 5000 stage lines in the first text are enough for the limit message. The task must still end
	 * after OK, with no editor opened.
	 */
	@Test
	public void masDe5000FrasesSoloSeAvisa() throws Exception {
		String largo = String.join("\n", Collections.nCopies(5000, "<stage>Sale JUAN</stage>"));
		// Not waited on, because the warning dialog stays open until responder answers it.
		FutureTask<Object> alineacion = enEdt(() -> {
			new AlineaTeatro().alinear(leer(xml("a.xml", largo)), leer(xml("b.xml", TEATRO_B)));
			return null;
		});
		assertEquals("No se admiten textos con más de 5000 frases", responder(JOptionPane.OK_OPTION));
		alineacion.get(10, TimeUnit.SECONDS);
	}

	/**
	 * Cell operations. COMBINAR warns when only one cell is selected. Once two are selected, cell
	 * 3 is appended to cell 2 after a space, later cells shift up and TAmodificable1 is reset to
	 * null.
	 */
	@Test
	public void combinarInsertarBlancoYDividirCeldas() throws Exception {
		FutureTask<Object> alineacion = alinearTeatro();
		UserAlinea editor = enVentana(UserAlinea.class);
		JTextArea[] es = editor.texto_es, en = editor.texto_en;

		elegirCelda(es[2]);
		// Queued with pulsar because this click opens the "Debe seleccionar dos celdas" warning;
		// the second COMBINAR shows no dialog and can be waited on.
		pulsar(editor, "COMBINAR");
		assertEquals("Debe seleccionar dos celdas", responder(JOptionPane.OK_OPTION));
		elegirCelda(es[3]);
		enEdtYEsperar(() -> boton(editor, "COMBINAR").doClick());
		assertEquals("2: " + SP_A + " 3: <stage>Sale JUAN</stage>", es[2].getText());
		assertEquals("4: </div>", es[3].getText());
		assertNull(editor.TAmodificable1);

		// INSERTA BLANCO after en[1] puts a single-space cell at en[2] and pushes the English
		// cells below it down one place.
		elegirCelda(en[1]);
		enEdtYEsperar(() -> boton(editor, "INSERTA BLANCO").doClick());
		assertEquals(" ", en[2].getText());
		assertEquals("2: " + SP_B, en[3].getText());
		assertEquals("3: <stage>Exit JOHN</stage>", en[4].getText());
		elegirCelda(en[1]);

		// DIVIDIR opens a Dividir window; its second text area holds the part to move into a new
		// cell.
		elegirCelda(en[3]);
		pulsar(editor, "DIVIDIR");
		Dividir dividir = enVentana(Dividir.class);
		enEdtYEsperar(() -> {
			buscar(dividir, JTextArea.class).get(1).setText("how are you?</p></sp>");
			boton(dividir, "Aceptar").doClick();
		});
		// The split shows up after Aceptar returns, so the test polls. Both halves keep the prefix
		// "2: ", and the stage line moves down to en[5].
		esperar(() -> en[4].getText().equals("2: how are you?</p></sp>"));
		assertEquals("2: <sp n=\"1\"><speaker>JOHN</speaker><p> Hello: ", en[3].getText());
		assertEquals("3: <stage>Exit JOHN</stage>", en[5].getText());

		cerrarEditor(editor, alineacion);
	}

	/**
	 * GUARDAR needs two OK answers before the FileDialog. In the TMX the English tuv comes before
	 * the Spanish one, and the leading "n: " prefix is dropped while colons inside the text, as in
	 * "Hola:", stay. The test also checks that no unit numbered 5 is written, even though cell 34
	 * has text.
	 */
	@Test
	public void guardarTmxConservaLosDosPuntosYCargarloDaLasMismasParejas() throws Exception {
		FutureTask<Object> alineacion = alinearTeatro();
		UserAlinea editor = enVentana(UserAlinea.class);
		enEdtYEsperar(() -> { // El usuario escribe en la última de las 35 celdas
			editor.texto_es[34].setText("34: Fin");
			editor.texto_en[34].setText("34: End");
		});
		pulsar(editor, "GUARDAR");
		responder(JOptionPane.OK_OPTION);
		responder(JOptionPane.OK_OPTION);
		File tmx = new File(carpeta.getRoot(), "alineado.tmx");
		elegir(tmx);
		esperar(() -> leer(tmx).endsWith("</tmx>\n"));
		String guardado = leer(tmx);
		assertTrue(guardado, guardado.contains("<tu tuid=\"2\" datatype=\"Text\">\n<tuv xml:lang=\"en\">\n<seg>" + SP_B
				+ "</seg>\n</tuv>\n<tuv xml:lang=\"es\">\n<seg>" + SP_A + "</seg>\n</tuv>\n</tu>\n"));
		assertFalse(guardado, guardado.contains("tuid=\"5\""));
		assertTrue(guardado, guardado.contains("<seg>End</seg>\n</tuv>\n<tuv xml:lang=\"es\">\n<seg>Fin</seg>"));
		// For cell i, the Spanish text is kept at index 2i and the English at 2i+1, with i from 1
		// to 4; indices 0 and 1 stay unused.
		String[] celdas = new String[10];
		for (int i = 1; i < 5; i++) {
			celdas[2 * i] = editor.texto_es[i].getText();
			celdas[2 * i + 1] = editor.texto_en[i].getText();
		}
		cerrarEditor(editor, alineacion);

		// start(1) opens the alignment window directly; the get waits until it exists, so pulsar
		// can find the Cargar button.
		VetanaAlinear va = enEdt(() -> {
			VetanaAlinear v = new VetanaAlinear();
			v.start(1);
			return v;
		}).get();
		alineacion = pulsar(va, "Cargar");
		elegir(tmx);
		UserAlinea cargado = enVentana(UserAlinea.class);
		// Loading the TMX must give back the same cell texts, number prefixes included, that the
		// editor showed before saving.
		for (int i = 1; i < 5; i++) {
			assertEquals(celdas[2 * i], cargado.texto_es[i].getText());
			assertEquals(celdas[2 * i + 1], cargado.texto_en[i].getText());
		}
		cerrarEditor(cargado, alineacion);
	}

	@Test
	public void generarEscribeLaTablaHtml() throws Exception {
		// The stylesheet goes to a fixed path outside the temporary folder. Writing "viejo" there
		// first covers the case where the folder already exists, and the wait below checks that it
		// is overwritten with the #mytable rules.
		File css = new File("/tmp/MisaRioTempFiles/bitexto.css");
		css.getParentFile().mkdir();
		Files.write(css.toPath(), "viejo".getBytes()); // La carpeta ya existe de otra vez
		FutureTask<Object> alineacion = alinearTeatro();
		UserAlinea editor = enVentana(UserAlinea.class);
		pulsar(editor, "GENERAR");
		responder(JOptionPane.OK_OPTION);
		File html = new File(carpeta.getRoot(), "alineado.html");
		elegir(html);
		// The file counts as complete only once it ends with "</html>" and two newlines.
		esperar(() -> leer(html).endsWith("</html>\n\n"));
		String tabla = leer(html);
		// In the table the number prefixes are gone, each pair is one row of cells coloured
		// CCFFFF, and a stage line shows as green text.
		assertTrue(tabla, tabla.contains("<table id=\"mytable\"><tr>\n"
				+ "<td class=\"alt\" bgcolor=\"CCFFFF\"><div type=\"acto\"><head>Acto primero</head></td>\n"
				+ "<td class=\"alt\" bgcolor=\"CCFFFF\"><div type=\"acto\"><head>Act one</head></td>\n</tr>\n<tr>\n"
				+ "<td class=\"alt\" bgcolor=\"CCFFFF\">" + SP_A + "</td>\n"
				+ "<td class=\"alt\" bgcolor=\"CCFFFF\">" + SP_B + "</td>\n</tr>\n<tr>\n"
				+ "<td class=\"alt\" bgcolor=\"CCFFFF\"><font color=\"Green\">Sale JUAN</font></td>\n"));
		esperar(() -> leer(css).contains("#mytable"));
		cerrarEditor(editor, alineacion);
	}

	/**
	 * The metadata order here is author, title, publisher, collection, date. Cancelling the
	 * chooser must end the call without the "Operación Concluida" message. Approving it writes the
	 * frameset to the chosen file and table.html and header.html beside it.
	 */
	@Test
	public void guardaarchivoEscribeElMarcoLaTablaYLaCabecera() throws Exception {
		String[] meta = { "Lope de Vega", "La obra", "Castalia", "Clasicos", "01/02/1990" };
		FutureTask<Object> cancelada = enEdt(() -> {
			new Generar().guardaarchivo("<table>tabla</table>", meta);
			return null;
		});
		JFileChooser chooser = enVentana(JFileChooser.class);
		// Waiting is fine here because cancelSelection closes the chooser rather than opening
		// another dialog.
		enEdtYEsperar(chooser::cancelSelection);
		cancelada.get(10, TimeUnit.SECONDS); // Sin archivo no hay "Operación Concluida"

		FutureTask<Object> tarea = enEdt(() -> {
			new Generar().guardaarchivo("<table>tabla</table>", meta);
			return null;
		});
		File marco = new File(carpeta.getRoot(), "bitexto.html");
		elegirEnChooser(marco);
		assertEquals("Operación Concluida", responder(JOptionPane.OK_OPTION));
		tarea.get(10, TimeUnit.SECONDS);

		assertEquals("<html><frameset rows=\"37%,63%\"><frame src=\"header.html\"><frame src=\"table.html\"></frameset></html>\n",
				leer(marco));
		assertEquals("<table>tabla</table>\n", leer(new File(carpeta.getRoot(), "table.html")));
		String cabecera = leer(new File(carpeta.getRoot(), "header.html"));
		assertTrue(cabecera, cabecera.contains("<h3>La obra</h3><br><p><p><b>AUTOR: </b></p>Lope de Vega</p>"
				+ "<p><p><b>EDITORIAL/AGA: </b></p>Castalia</p><p><p><b>COLECCIÓN: </b></p>Clasicos</p>"
				+ "<p><p><b>FECHA: </b></p>01/02/1990</p>"));
	}
}
