package MisaRio;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Ayuda de las pruebas: lanza las acciones en el hilo de eventos y contesta
 * desde el hilo de la prueba los diálogos que el programa abre.
 */
final class Dialogos {

	private Dialogos() {
	}

	/** Abre la ventana principal como Main. */
	static GUI abrirVentanaPrincipal() throws Exception {
		// The GUI is built on the event thread. get waits until it exists.
		return enEdt(() -> {
			GUI g = new GUI();
			g.setVisible(true);
			return g;
		}).get();
	}

	/** Ejecuta la llamada en el hilo de eventos sin esperarla. */
	static <T> FutureTask<T> enEdt(Callable<T> llamada) {
		// The test thread stays free to answer modal dialogs that would keep this call from
		// returning. Exceptions thrown by the call surface only through get.
		FutureTask<T> tarea = new FutureTask<T>(llamada);
		SwingUtilities.invokeLater(tarea);
		return tarea;
	}

	/**
	 * Use only for actions that open no modal dialog, or the test thread blocks.
	 */
	static void enEdtYEsperar(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Cierra las ventanas que haya dejado una prueba. */
	static void cerrarTodo() throws Exception {
		enEdtYEsperar(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	/** Espera hasta 20 segundos a que el valor no sea nulo ni falso. */
	static <T> T esperar(Supplier<T> valor) throws InterruptedException {
		// 400 tries, 50 ms apart, make 20 seconds.
		for (int i = 0; i < 400; i++) {
			T v = valor.get();
			// Accepts Boolean true or any other non-null value.
			if (v != null && !Boolean.FALSE.equals(v)) {
				return v;
			}
			Thread.sleep(50);
		}
		fail("No ha llegado lo esperado");
		// Never reached, since fail throws. It is there only to satisfy the compiler.
		return null;
	}

	/**
	 * Depth first, with the component itself before its children. get(0) is the first match in
	 * this order.
	 */
	static <T extends Component> List<T> buscar(Component c, Class<T> tipo) {
		List<T> lista = new ArrayList<T>();
		if (tipo.isInstance(c)) {
			lista.add(tipo.cast(c));
		}
		if (c instanceof Container) {
			for (Component hijo : ((Container) c).getComponents()) {
				lista.addAll(buscar(hijo, tipo));
			}
		}
		return lista;
	}

	static AbstractButton boton(Component c, String texto) {
		for (AbstractButton b : buscar(c, AbstractButton.class)) {
			// The text must match exactly, trailing spaces included.
			if (texto.equals(b.getText())) {
				return b;
			}
		}
		fail("No hay botón " + texto);
		return null;
	}

	/** Espera una ventana visible del tipo pedido, o que contenga un componente de ese tipo, y lo devuelve. */
	static <T extends Component> T enVentana(Class<T> tipo) throws InterruptedException {
		return esperar(() -> {
			for (Window w : Window.getWindows()) {
				List<T> c = buscar(w, tipo);
				// isShowing skips windows that earlier steps hid or disposed.
				if (w.isShowing() && !c.isEmpty()) {
					return c.get(0);
				}
			}
			return null;
		});
	}

	/** Contesta el JOptionPane que se muestre con el valor dado y devuelve su mensaje. */
	static Object responder(Object valor) throws Exception {
		JOptionPane panel = enVentana(JOptionPane.class);
		// Setting the value closes the dialog, and the program's call returns that value.
		enEdtYEsperar(() -> panel.setValue(valor));
		return panel.getMessage();
	}

	/** Contesta el FileDialog que se muestre con el archivo dado, desde el hilo de eventos: así el diálogo ya espera. */
	static void elegir(File archivo) throws Exception {
		FileDialog fd = enVentana(FileDialog.class);
		enEdtYEsperar(() -> {
			fd.setDirectory(archivo.getParent());
			fd.setFile(archivo.getName());
			// Hiding the dialog ends its modal wait. The program then reads the directory and file
			// set just before.
			fd.setVisible(false);
		});
	}

	/** Contesta el JFileChooser que se muestre con el archivo dado. */
	static void elegirEnChooser(File archivo) throws Exception {
		JFileChooser chooser = enVentana(JFileChooser.class);
		enEdtYEsperar(() -> {
			chooser.setSelectedFile(archivo);
			// Approving makes the program's dialog call return APPROVE_OPTION.
			chooser.approveSelection();
		});
	}
}
