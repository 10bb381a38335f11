package MisaRio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.regex.Pattern;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

// Esta clase es la interfaz que te permite modificar manualmente la alineación.
public class UserAlinea extends JDialog {

    private boolean sigo[] = new boolean[1]; // Recibo de MisaRio si se puede sequir ejecutando o no.
    private int miro[]; // Esta pasada donde está del texto original para poder ir cogiendo los
    // metadatos que se vayan produciendo.
    JTextArea texto_es[] = new JTextArea[5000]; // El texto en castellano
    JTextArea texto_en[] = new JTextArea[5000]; // Y el texto en inglés
    String frases1[]; // Cada una de las frases del texto en castellano.
    String frases2[]; // Cada una de las frase del texto en inglés. Importante: frases1 y frases2
    // deben tener el mismo número de frases.
    String metadatos[] = new String[5]; // Estos son los metadatos que se van encontrando en las frases.
    String Carro = System.getProperty("line.separator"); // Esto se utiliza como símbolo de final de linea
    // pero por detrás está guardando el carro que se le
    // interese a cada SO.
    JTextArea TAmodificable1 = null, TAmodificable2 = null; // Estos dos parámetros se utilizan para seleccionar las
    // celdas que se quieran combinar.
    JScrollPane scroll_1[] = new JScrollPane[5000]; // Estos parámetros facilitan el scroll hacia arriba
    // y hacia abajo de los textos en EN y ES
    JScrollPane scroll_2[] = new JScrollPane[5000];
    JScrollPane pan1; // Este panel contendrá los dos paneles anteriores.
    JPanel pan2 = new JPanel(); // Este panel lo necesito para que tanto el panel anterior, como el
    // siguiente estén juntos.
    JPanel pan3 = new JPanel(); // Este es el panel con el texto en castellano.
    JPanel pan4 = new JPanel(); // Y este el panel del texto en inglés.
    JPanel panelfinal = new JPanel(); // De esta forma todo lo anterior se almacena en este panel.
    int que_texto = 0;
    private static final long serialVersionUID = 1L;

    // La línea de arriba es necesaria para que no salgan mensajes de error en
    // Eclipse.
    public UserAlinea(Frame owner, boolean modal, boolean abierto[], int mirado[]) {
        super(owner, modal);
        // The arrays are kept by reference, so writes to sigo[0] reach the caller, which uses it
        // to know it may go on.
        this.sigo = abierto;
        this.miro = mirado;

    }

    // Método inicial para analizar los parámetros que se reciben de
    // prealineación, y obtener la interfaz de usuario
    public void start(String original[], String traduccion[]) {

        // Con initComponents() se obtiene la interfaz que se muestra.
        initComponents(original, traduccion);
        // initComponents sets sigo[0] when the texts are too long. Any true value here ends start
        // without showing the dialog.
        if (sigo[0]) return; // Los textos eran demasiado largos y no hay editor que mostrar.

        setSize(1100, 650);
        setTitle("MisaRio");
        setLocationRelativeTo(null);
        Image icono = Toolkit.getDefaultToolkit().getImage("imagenes/logo.gif");
        setIconImage(icono);
        setVisible(true);
        // When the dialog is modal, setVisible blocks until it closes, so this is set only after
        // the user is done.
        sigo[0] = true; // Al cerrarse la ventana se avisa a quien espera de que puede seguir.
        pack();
    }

    // Interfaz de Unir Aliñeas
    private void initComponents(String original[], String traduccion[]) {

        // Primero se crean los botones y demás componentes de la interfaz.
        JPanel pan = new JPanel();
        pan.setBounds(2, 1, 900, 99);
        // With null layouts, the setBounds values alone place the components.
        pan.setLayout(null);

        // Los pancitos sirven para guardar mejor ordenados los textos.
        pan2.setLayout(new BoxLayout(pan2, BoxLayout.X_AXIS));
        pan3.setLayout(new BoxLayout(pan3, BoxLayout.Y_AXIS));
        pan2.add(pan3);
        pan4.setLayout(new BoxLayout(pan4, BoxLayout.Y_AXIS));
        pan2.add(pan4);
        pan1 = new JScrollPane(pan2);
        pan1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        pan1.getVerticalScrollBar().setUnitIncrement(100);
        pan1.setBounds(2, 100, 1050, 500);

        // Creación de los botones y otros componentes de la interfaz de UserAliñea.
        JButton salir = new JButton("SALIR");
        JButton guardar = new JButton("GUARDAR");
        JButton unir = new JButton("COMBINAR");
        JButton insertar_blanco = new JButton("INSERTA BLANCO");
        JButton separar = new JButton("DIVIDIR");
        JButton generar = new JButton("GENERAR");

        // Se guardan los dos textos recibidos.
        frases1 = original;
        frases2 = traduccion;

        // El número máximo de frases posibles en cada texto es de 5000.
        if (frases1.length >= 5000 || frases2.length >= 5000) {
            JOptionPane.showMessageDialog(null, "No se admiten textos con más de 5000 frases", "ERROR", JOptionPane.ERROR_MESSAGE);
            dispose();
            sigo[0] = true; // Quien espera puede seguir.
            return;
        }

        // Rellenamos el texto para que sea manipulable y con borde para saber cual
        // elegir.
        for (int i = 0; i < frases1.length; i++) {
            // Every cell text starts with its index and ": ", for example "3: Hola". Export and
            // division rely on this prefix and split on the first ':'.
            texto_es[i] = new JTextArea(i + ": " + frases1[i], 1, 70);
            texto_es[i].setLineWrap(true);
            texto_es[i].setSize(400, 70);
            texto_es[i].setFont(new Font("Serif", Font.PLAIN, 13));
            scroll_1[i] = new JScrollPane(texto_es[i]);
            scroll_1[i].setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            scroll_1[i].getVerticalScrollBar().setUnitIncrement(50);
            texto_es[i].setBorder(new LineBorder(Color.BLACK, 0, false));

            texto_es[i].addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    JTextArea source = (JTextArea) e.getSource();
                    cambiarBorde(source);

                }

            });
        }

        for (int i = 0; i < frases2.length; i++) {
            texto_en[i] = new JTextArea(i + ": " + frases2[i], 1, 70);
            texto_en[i].setLineWrap(true);
            texto_en[i].setSize(400, 70);
            texto_en[i].setFont(new Font("Serif", Font.PLAIN, 13));
            scroll_2[i] = new JScrollPane(texto_en[i]);
            scroll_2[i].setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            scroll_2[i].getVerticalScrollBar().setUnitIncrement(50);
            texto_en[i].setBorder(new LineBorder(Color.BLACK, 0, false));

            texto_en[i].addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    JTextArea source = (JTextArea) e.getSource();
                    cambiarBorde(source);
                }

            });
        }

        // Colocamos el Texto en la capa intermedia seleccionada.
        for (int i = 1; i < texto_es.length; i++) {
            if (texto_es[i] != null) {
                scroll_1[i].setPreferredSize(new Dimension(400, 80));
                pan3.add(scroll_1[i]);
            }

        }

        for (int i = 1; i < texto_en.length; i++) {
            if (texto_en[i] != null) {
                scroll_2[i].setPreferredSize(new Dimension(400, 80));
                pan4.add(scroll_2[i]);
            }

        }

        // Locución de los otros componentes de la interfaz
        JLabel intro = new JLabel("Utilice los botones para modificar la alineación ofrecida");
        intro.setBounds(5, 5, 500, 25);
        pan.add(intro);
        salir.setBounds(650, 30, 100, 30);
        pan.add(salir);
        guardar.setBounds(450, 30, 100, 30);
        pan.add(guardar);
        unir.setBounds(50, 30, 100, 30);
        pan.add(unir);
        insertar_blanco.setBounds(150, 30, 200, 30);
        pan.add(insertar_blanco);
        separar.setBounds(350, 30, 100, 30);
        pan.add(separar);
        generar.setBounds(550, 30, 100, 30);
        pan.add(generar);

        // Se añaden la escucha a lo botones y campos
        salir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Ends the whole program, not just this dialog.
                System.exit(0);
            }
        });

        guardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                guardar_tmx();
            }
        });

        unir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                combinar();
            }
        });

        insertar_blanco.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                insertarBlanco();
            }
        });

        separar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dividir();
            }
        });

        generar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                generar();
            }
        });

        // SE COLOCAN LOS DOS PANELES PARA LOS DOS TIPOS DE TEXTOS
        panelfinal.setLayout(null);
        panelfinal.setBounds(1, 1, 1150, 600);

        panelfinal.add(pan);
        panelfinal.add(pan1);
        setContentPane(panelfinal);
        panelfinal.repaint();

    }

    // Oculta la ventana.
    public void salir() {
        setVisible(false);
    }

    // Metodo que determina que cuadros están seleccionados y pueden ser
    // modificados.
    public void cambiarBorde(JTextArea cuadro) {
        LineBorder border = (LineBorder) cuadro.getBorder();

        // Selection is kept in the border: black with width 0 means unselected, red with width 2
        // means selected. The == test matches because every border here is built from the
        // Color.BLACK or Color.RED constants.
        if (border.getLineColor() == Color.BLACK) {
            if (TAmodificable1 == null) {
                TAmodificable1 = cuadro;
                cuadro.setBorder(new LineBorder(Color.RED, 2, false));
            } else if (TAmodificable2 == null) {
                TAmodificable2 = cuadro;
                cuadro.setBorder(new LineBorder(Color.RED, 2, false));
            } else {
                JOptionPane.showMessageDialog(this, "Ya ha seleccionado el máximo de Areas de Texto", "Error", JOptionPane.ERROR_MESSAGE);
            }
        } else {

            cuadro.setBorder(new LineBorder(Color.BLACK, 0, false));
            if (TAmodificable1 == cuadro) {
                TAmodificable1 = TAmodificable2; // La otra celda elegida, si la hay, pasa a ser la primera.
                TAmodificable2 = null;
            } else if (TAmodificable2 == cuadro) {
                TAmodificable2 = null;
            } else {
                System.out.println("Error raro que no debería suceder");
            }

        }

    }

    public void generar() {


        Boolean comprobacion = true;

        // Miramos cual es la última posición del texto objetivo
        que_texto = 1;
        int ultima1 = ultimaposicion();

        // Miramos cual es la última posición del texto original
        que_texto = 2;
        int ultima2 = ultimaposicion();
        que_texto = 0;

        String SO = System.getProperty("os.name"); // SO es el sistema en el que se ejecuta

        String tabla = "";
        tabla = tabla + "<html>" + Carro;
        tabla = tabla + "<head>" + Carro;
        tabla = tabla + "<title>Texto Alineado</title>" + Carro;
        // The stylesheet link points to a fixed temporary folder chosen by operating system.
        if (SO.startsWith("Windows"))
            tabla = tabla + "<link href=\"C:\\TRACEAppTempFiles\\bitexto.css\" rel=\"stylesheet\" type=\"text/css\" />"
                    + Carro;
        else
            tabla = tabla + "<link href=\"/tmp/MisaRioTempFiles/bitexto.css\" rel=\"stylesheet\" type=\"text/css\" />"
                    + Carro;

        tabla = tabla + "</head>" + Carro;
        tabla = tabla + "<body>";
        tabla = tabla + "<table id=\"mytable\">";

        // Rows are written only when both columns end at the same index. Otherwise the file holds
        // an empty table.
        if (ultima1 == ultima2) {


            // Por cada frase del mismo texto se realiza el siguiente dialogo.
            for (int i = 1; i <= ultima1; i++) {
                comprobacion = true;

                // Se recuperan las frases del texto
                String check_en = texto_en[i].getText();
                String check2[];
                // For "12: Hello" this yields "12" and " Hello", and the next step drops the
                // leading space, giving "Hello". A cell with no ':', such as a blank " ", has no
                // second part, so comprobacion becomes false and the whole text is kept.
                check2 = check_en.split("\\:", 2); // Solo se quita el número de la celda
                try {
                    check_en = check2[1];
                    check_en = check_en.replaceFirst("\\ ", "");
                } catch (Exception e) {
                    comprobacion = false;
                }
                String check_es = texto_es[i].getText();
                String check3[];
                check3 = check_es.split("\\:", 2); // Solo se quita el número de la celda

                try {
                    check_es = check3[1];
                    check_es = check_es.replaceFirst("\\ ", "");
                } catch (Exception e) {
                    comprobacion = false; // Si no encuentra frase (porque haya sido eliminada al añadir un blanco) hace
                                          // esto para comprobarlo.
                }

                // A row is left out only when both cells, stripped of their number, are exactly a
                // space followed by Carro. A failed strip always writes the row.
                if (!comprobacion || !check_en.equals(" " + Carro) || !check_es.equals(" " + Carro)) {

                    // Se recogen las frases para ser almacenadas en la tabla.
                    tabla = tabla + "<tr>" + Carro;
                    tabla = tabla + "<td class=\"alt\" bgcolor=\"CCFFFF\">";
                    tabla = tabla + check_es;
                    tabla = tabla + "</td>" + Carro;
                    tabla = tabla + "<td class=\"alt\" bgcolor=\"CCFFFF\">";
                    tabla = tabla + check_en;
                    tabla = tabla + "</td>" + Carro;
                    tabla = tabla + "</tr>" + Carro;

                }

            }

        } else {
            System.out.println("ERROR :: Diferentes longitudes");
        }
        tabla = tabla + "</table>" + Carro;
        tabla = tabla + "</body>" + Carro;
        tabla = tabla + "</html>" + Carro;

        //Para la generación de metadatos como acotaciónes, tachados, subrayados y marcados en HTML
        tabla = tabla.replaceAll("<stage type=acotacion interna>", "<font color=\"Green\">");
        tabla = tabla.replaceAll("<stage>", "<font color=\"Green\">");
        tabla = tabla.replaceAll("</stage>", "</font>");
        tabla = tabla.replaceAll("<tachado>", "<font color=\"Red\"><b>");
        tabla = tabla.replaceAll("</tachado>", "</b></font>");
        tabla = tabla.replaceAll("<subrayado>", "<font color=\"Blue\"><b>");
        tabla = tabla.replaceAll("</subrayado>", "</b></font>");
        tabla = tabla.replaceAll("<señalado>", "<font color=\"Yellow\"><b>");
        tabla = tabla.replaceAll("</señalado>", "</b></font>");

        try{
            JOptionPane.showMessageDialog(null, "Seleccione localización para el archivo", " ", JOptionPane.PLAIN_MESSAGE);
            Ficheros save = new Ficheros();
            save.saveFile(new Frame(), "Save...", ".\\", "*.html", tabla);
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "No se ha podido guardar el archivo", " ", JOptionPane.PLAIN_MESSAGE);
        }

        try{
            // The stylesheet is saved in its own try, so a failed HTML save does not stop it.
            Ficheros save = new Ficheros();
            save.saveCss(new Frame(), "Save...", ".\\", "*.css");
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "No se ha podido guardar el archivo", " ", JOptionPane.PLAIN_MESSAGE);
        }
    }

    // Método de ACTIONPERFORMED para unir los parrafos de areas de Texto
    public void combinar() {
        if (TAmodificable1 == null || TAmodificable2 == null) {
            JOptionPane.showMessageDialog(this, "Debe seleccionar dos celdas", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The texts are joined with a space and both number prefixes are kept, so "3: A" and "7:
        // B" give "3: A 7: B". The second cell is then set to "..".
        String aux = TAmodificable1.getText() + " ";
        aux += TAmodificable2.getText();
        TAmodificable1.setText(aux);
        TAmodificable2.setText("..");
        // averiguaposicion must run before ultimaposicion because it sets que_texto. que_texto
        // tells ultimaposicion and actualizarcombinacion which column to work on.
        int posicion = averiguaposicion();
        int ultima = ultimaposicion();
        // The shift drops the cell at posicion + 1, just below the combined cell. It leaves a " "
        // in the last filled cell of the column.
        actualizarcombinacion(posicion, ultima);

        // Deselect the second cell before the first. Clearing TAmodificable1 first would move
        // TAmodificable2 into the first slot, and the next call would select that cell again
        // instead of clearing it.
        cambiarBorde(TAmodificable2);
        cambiarBorde(TAmodificable1);

    }

    // Método para averiguar cual es la última posición con texto en la pantalla y
    // la devuelve.
    public int ultimaposicion() {
        // Returns the index of the last filled cell, which is one less than the first null slot.
        // For example, with cells 0 to 9 built and slot 10 null it returns 9. With que_texto other
        // than 1 or 2 it returns -1.
        int ultima = 0;

        if (que_texto == 1) {
            for (int a = 0; a < texto_en.length; a++) {
                if (texto_en[a] == null && ultima == 0) {
                    ultima = a;
                }
            }
        }

        if (que_texto == 2) {
            for (int a = 0; a < texto_es.length; a++) {
                if (texto_es[a] == null && ultima == 0) {
                    ultima = a;
                }
            }
        }

        ultima--;
        return ultima;
    }

    public void actualizarcombinacion(int pos, int ultima) {
        int posicion = pos + 1;

        // Primero se hace en Inglés

        if (que_texto == 1) {

            for (int recorre = posicion; recorre < ultima; recorre++) {
                texto_en[recorre].setText(texto_en[recorre + 1].getText());

            }
            texto_en[ultima].setText(" ");
            que_texto = 0;
        }

        // Ahora en Castellano

        if (que_texto == 2) {
            for (int recorre = posicion; recorre < ultima; recorre++) {
                texto_es[recorre].setText(texto_es[recorre + 1].getText());

            }
            texto_es[ultima].setText(" ");
            que_texto = 0;
        }
        repaint();
    }

    // Contenido del método de averiguar la posición de las areas de texto
    // seleccionadas
    public int averiguaposicion() {
        int posicion = 0;

        // Primero se realiza la comprobación en Inglés
        try {
            for (int recorre = 0; recorre < texto_en.length; recorre++) {
                // Cells are found by equal text, and the last match wins. A null slot throws, and
                // the catch ends the search there, so only built cells are compared.
                if (TAmodificable1.getText().equals(texto_en[recorre].getText())) {
                    posicion = recorre;
                    que_texto = 1;
                }
            }
        } catch (Exception e) {

        }

        // Segunda comprobación en castellano
        if (posicion == 0) {

            try {
                for (int recorre = 0; recorre < texto_es.length; recorre++) {
                    if (TAmodificable1.getText().equals(texto_es[recorre].getText())) {
                        posicion = recorre;
                        que_texto = 2;

                    }
                }

                return posicion;
            } catch (Exception e) {

            }

        }
        return posicion;

    }

    // Guardar como TMX.
    public void guardar_tmx() {
        String tmx = "";
        boolean comprobacion = true;

        // Miramos cual es la última posición del texto objetivo
        que_texto = 1;
        int ultima1 = ultimaposicion();

        // Miramos cual es la última posición del texto original
        que_texto = 2;
        int ultima2 = ultimaposicion();
        que_texto = 0;

        JOptionPane.showMessageDialog(null,
                "Esta operación puede demorarse unos instantes, por favor, acepte para comenzar el proceso", " ",
                JOptionPane.PLAIN_MESSAGE);

        tmx = tmx + "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + Carro;
        tmx = tmx + "<tmx version=\"1.1\">" + Carro;
        tmx = tmx
                + "<header creationtool=\"\" creationtoolversion=\"\" segtype=\"\" adminlang=\"\" srclang=\"\" datatype=\"\"  o-encoding=\"UTF-8\">"
                + Carro;
        tmx = tmx + "</header>" + Carro;
        tmx = tmx + "<body>" + Carro;

        // Rows are written only when both columns end at the same index. Otherwise the body stays
        // empty.
        if (ultima1 == ultima2) {


            // Por cada frase del mismo texto se realiza el siguiente dialogo.
            for (int i = 1; i <= ultima1; i++) {
                comprobacion = true;

                // Se recuperan las frases del texto
                String check_en = texto_en[i].getText();
                String check2[];
                check2 = check_en.split("\\:", 2); // Solo se quita el número de la celda
                try {
                    check_en = check2[1];
                    check_en = check_en.replaceFirst("\\ ", "");
                } catch (Exception e) {
                    comprobacion = false;
                }
                String check_es = texto_es[i].getText();
                String check3[];
                check3 = check_es.split("\\:", 2); // Solo se quita el número de la celda

                try {
                    check_es = check3[1];
                    check_es = check_es.replaceFirst("\\ ", "");
                } catch (Exception e) {
                    comprobacion = false; // Si no encuentra frase (porque haya sido eliminada al añadir un blanco)
                                          // hace esto para comprobarlo.
                }

                if (!comprobacion || !check_en.equals(" " + Carro) || !check_es.equals(" " + Carro)) {

                    // Se recogen las frases del TMX para ser almacenadas y modificadas
                    // posteriormente.
                    tmx = tmx + "<tu tuid=\"" + i + "\" datatype=\"Text\">" + Carro;
                    tmx = tmx + "<tuv xml:lang=\"en\">" + Carro;
                    tmx = tmx + "<seg>" + check_en + "</seg>" + Carro;
                    tmx = tmx + "</tuv>" + Carro;
                    tmx = tmx + "<tuv xml:lang=\"es\">" + Carro;
                    tmx = tmx + "<seg>" + check_es + "</seg>" + Carro;
                    tmx = tmx + "</tuv>" + Carro;
                    tmx = tmx + "</tu>" + Carro;

                }

            }

        } else {
            System.out.println("ERROR :: Diferentes longitudes");
        }

        tmx = tmx + "</body>" + Carro;
        tmx = tmx + "</tmx>";

        try{

            JOptionPane.showMessageDialog(null, "Seleccione localización para el archivo", " ", JOptionPane.PLAIN_MESSAGE);
            Ficheros save = new Ficheros();
            save.saveFile(new Frame(), "Save...", ".\\", "*.tmx", tmx);
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "No se ha podido guardar el archivo", " ", JOptionPane.PLAIN_MESSAGE);
        }
        

    }

    // Lo método que te permite añadir blancos.
    public void insertarBlanco() {
        Boolean valido = true;

        // Se analiza si las iles son correctas.
        if (TAmodificable1 == null && TAmodificable2 == null) {
            JOptionPane.showMessageDialog(this, "Debe seleccionar alguna celda", "Error", JOptionPane.ERROR_MESSAGE);
            valido = false;
        }

        // With one selection it is always TAmodificable1, because cambiarBorde moves the second
        // into the first when the first is cleared.
        if (TAmodificable1 != null && TAmodificable2 != null) {
            JOptionPane.showMessageDialog(this, "Solo se puede seleccionar una celda para esta opción", "Error", JOptionPane.ERROR_MESSAGE);
            valido = false;
        }

        if (valido) {
            int posicion = averiguaposicion();
            int ultima = ultimaposicion();
            actualizarinsertablanco(posicion, ultima);
        }
    }

    public void actualizarinsertablanco(int pos, int ultima) {
        int posicion = pos + 1;

        // Primero se hace en Inglés
        if (que_texto == 1) {

            // The column does not grow. Cells from posicion to ultima - 1 move down one, which
            // overwrites the last filled cell. The freed cell gets " " with no number.
            for (int recorre = (ultima - 1); recorre >= posicion; recorre--) {
                texto_en[recorre + 1].setText(texto_en[recorre].getText());

            }
            texto_en[posicion].setText(" ");
            que_texto = 0;

        }

        // Ahora en Castellano

        if (que_texto == 2) {
            for (int recorre = (ultima - 1); recorre >= posicion; recorre--) {
                texto_es[recorre + 1].setText(texto_es[recorre].getText());

            }
            texto_es[posicion].setText(" ");
            que_texto = 0;
        }
        repaint();

    }

    public void actualizardividir(int pos, int ultima, String respuesta, String Numero[], String primera_parte) {
        int posicion = pos + 1;

        // Primero se hace en Inglés
        if (que_texto == 1) {

            for (int recorre = (ultima - 1); recorre >= posicion; recorre--) {
                texto_en[recorre + 1].setText(texto_en[recorre].getText());

            }
            // The new cell repeats the number of the divided one, and the divided cell keeps only
            // primera_parte.
            texto_en[posicion].setText(Numero[0] + ": " + respuesta);
            texto_en[posicion - 1].setText(primera_parte);

            que_texto = 0;
        }

        // Ahora en Castellano

        if (que_texto == 2) {
            for (int recorre = (ultima - 1); recorre >= posicion; recorre--) {
                texto_es[recorre + 1].setText(texto_es[recorre].getText());
            }
            texto_es[posicion].setText(Numero[0] + ": " + respuesta);
            texto_es[posicion - 1].setText(primera_parte);
            que_texto = 0;
        }

        repaint();

    }

    public void dividir() {
        String primera_parte;
        String respuesta;
        Boolean valido = true;

        if (TAmodificable1 == null && TAmodificable2 == null) {
            JOptionPane.showMessageDialog(this, "Debe seleccionar alguna celda", "Error", JOptionPane.ERROR_MESSAGE);
            valido = false;
        }

        // Only one selection gets past here, and it is then always TAmodificable1, which the
        // division below reads.
        if (TAmodificable1 != null && TAmodificable2 != null) {
            JOptionPane.showMessageDialog(this, "Solo se puede seleccionar una celda para esta opción", "Error", JOptionPane.ERROR_MESSAGE);
            valido = false;
        }

        if (valido) {
            String textoaDividir = TAmodificable1.getText();
            // Se abre Dividir.java para obtener el método de división
            Dividir divide = new Dividir(null, true, textoaDividir);
            divide.setAlwaysOnTop(true);
            respuesta = divide.getRespuesta();

            if (!respuesta.equals("")) {
                // Se obtiene una posición de división y se coge el número original

                String TextoSeparado[] = textoaDividir.split(Pattern.quote(respuesta));
                // Example: "4: Hola mundo" with respuesta "mundo" gives primera_parte "4: Hola "
                // and Numero[0] "4".
                String Numero[] = textoaDividir.split(":");

                primera_parte = TextoSeparado[0];

                int posicion = averiguaposicion();
                int ultima = ultimaposicion();
                actualizardividir(posicion, ultima, respuesta, Numero, primera_parte);

            }
        } else {
            // This message also follows the selection errors above, since it runs whenever valido
            // is false.
            JOptionPane.showMessageDialog(this, "Ha ocurrido un error en la operación", "Error", JOptionPane.ERROR_MESSAGE);
        }

    }

}
