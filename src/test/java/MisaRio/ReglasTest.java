/*
 * Checks the tagging rules by calling the three taggers directly and comparing exact output
 * strings. Theatre runs on the event thread because it shows a message that must be answered with
 * OK before its result is read. Narrativo and Poesia are called on the test thread and show no
 * dialog.
 */
package MisaRio;

import static MisaRio.Dialogos.*;
import static org.junit.Assert.assertEquals;

import java.util.concurrent.FutureTask;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

/** Las reglas de etiquetado de CineTeatro, Narrativo y Poesia. */
public class ReglasTest {

	@After
	public void cerrar() throws Exception {
		cerrarTodo();
	}

	/**
	 * The message must be answered before get, or get would wait forever.
	 */
	private String teatro(String texto) throws Exception {
		FutureTask<String> tarea = enEdt(() -> new CineTeatro().eticineteatro(texto));
		responder(JOptionPane.OK_OPTION);
		return tarea.get();
	}

	@Test
	public void teatroParlamentosNombresCompuestosYAcotaciones() throws Exception {
		assertEquals("<sp n=\"1\"><speaker>JUAN</speaker><p> Hola, Pedro. ¿Vienes?</p></sp>\n"
				+ "<sp n=\"2\"><speaker>DON PEDRO</speaker><p>  <stage type=\"mixed\">Entrando</stage> Ya voy</p></sp>\n"
				+ "<stage>Sale JUAN</stage>\n",
				teatro("JUAN: Hola, Pedro. ¿Vienes?\nDON PEDRO [Entrando] Ya voy\n[Sale JUAN]\n"));
	}

	@Test
	public void teatroActosYEscenas() throws Exception {
		assertEquals("<div type=\"acto\"><head>Acto primero</head>\n"
				+ "<div type=\"escena\"><head>Escena I</head>\n"
				+ "<stage>Una calle.</stage>\n"
				+ "</div>\n"
				+ "<div type=\"escena\"><head>Escena II</head>\n"
				+ "</div>\n</div>\n"
				+ "<div type=\"acto\"><head>Acto segundo</head>\n"
				+ "<div type=\"escena\"><head>Escena I</head>\n"
				+ "</div>\n</div>",
				teatro("Acto primero\nEscena I\nUna calle.\nEscena II\nActo segundo\nEscena I\n"));
	}

	@Test
	public void narrativaLosTresFormatosYLosDialogos() throws Exception {
		String texto = "Titulo\nSubtitulo\nEra de noche. Dijo: \"Vamos\", y salio.\n— Espera — dijo Pedro.\n";
		assertEquals("<p1><H1>Titulo</H1></p1>\n"
				+ "<p2><s n=\"1\">Subtitulo.</s></p2>\n"
				+ "<p3><s n=\"2\">Era de noche.</s><s n=\"3\"> Dijo:</s><s n=\"4\"> \"Vamos\".</s><s n=\"5\">, y salio.</s></p3>\n"
				+ "<p4><s n=\"6\"></s><s n=\"7\"><q n=\"1\">- Espera -</q></s><s n=\"8\"> dijo Pedro.</s></p4>\n",
				new Narrativo().etiquetarnarrativo(texto, 1));
		assertEquals("<p1><H1>Titulo</H1></p1>\n"
				+ "<p2><H2>Subtitulo</H2></p2>\n"
				+ "<p3><s n=\"1\">Era de noche.</s><s n=\"2\"> Dijo:</s><s n=\"3\"> \"Vamos\".</s><s n=\"4\">, y salio.</s></p3>\n"
				+ "<p4><s n=\"5\"></s><s n=\"6\"><q n=\"1\">- Espera -</q></s><s n=\"7\"> dijo Pedro.</s></p4>\n",
				new Narrativo().etiquetarnarrativo(texto, 2));
		assertEquals("<p n=\"1\"><s n=\"1\">Titulo.</s></p>\n"
				+ "<p n=\"2\"><s n=\"2\">Subtitulo.</s></p>\n"
				+ "<p n=\"3\"><s n=\"3\">Era de noche.</s><s n=\"4\"> Dijo:</s><s n=\"5\"><q n=\"1\"> \"Vamos\"</q></s><s n=\"6\">, y salio.</s></p>\n"
				+ "<p n=\"4\"><s n=\"7\"></s><s n=\"8\"><q n=\"2\">- Espera -</q></s><s n=\"9\"> dijo Pedro.</s></p>\n",
				new Narrativo().etiquetarnarrativo(texto, 3));
	}

	@Test
	public void poesiaUnaLineaEnBlancoSeparaLasEstrofas() {
		assertEquals("<e1>\n<v1>Verso uno</v1>\n<v2>Verso dos</v2>\n</e1>\n<e2>\n<v3>Verso tres</v3>\n</e2>",
				new Poesia().poesia("Verso uno\nVerso dos\n\nVerso tres\n"));
	}
}
